/*
 * Pairs a score with an orderId, both strings; score is not range-checked here, so any text set is
 * returned as is.
 */
package com.galrenex.lifeguardian.business.service.chat.model;

public class CommitCommentMsgBean {

    private String score;
    private String orderId;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
