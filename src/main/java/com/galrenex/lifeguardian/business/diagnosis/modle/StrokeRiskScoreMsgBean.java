/*
 * Wraps the stroke-risk value read from the page, quotes already removed, for DiagnosisFragment's
 * getBusinessData request.
 */
package com.galrenex.lifeguardian.business.diagnosis.modle;

/**
 * description:卒中风险自查bean
 */

public class StrokeRiskScoreMsgBean {
    private String strokeRiskScore;//卒中风险

    public String getStrokeRiskScore() {
        return strokeRiskScore;
    }

    public void setStrokeRiskScore(String strokeRiskScore) {
        this.strokeRiskScore = strokeRiskScore;
    }



}
