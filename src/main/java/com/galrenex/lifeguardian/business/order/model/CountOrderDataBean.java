/*
 * Response wrapper whose data list holds per-state order counts: to be paid, to be used, not yet
 * commented, and refunded.
 */
package com.galrenex.lifeguardian.business.order.model;

import java.util.List;

public class CountOrderDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * All four counts arrive as strings, so a caller must parse them before comparing or summing
     * them; an unset field reads as null.
     */
    public static class DataBean {

        private String toBePaid;
        private String toBeUsed;
        private String unComment;
        /**
         * refund has the same string type as the other three counts and no default value.
         */
        private String refund;

        public String getToBePaid() {
            return toBePaid;
        }

        public void setToBePaid(String toBePaid) {
            this.toBePaid = toBePaid;
        }

        public String getToBeUsed() {
            return toBeUsed;
        }

        public void setToBeUsed(String toBeUsed) {
            this.toBeUsed = toBeUsed;
        }

        public String getUnComment() {
            return unComment;
        }

        public void setUnComment(String unComment) {
            this.unComment = unComment;
        }

        public String getRefund() {
            return refund;
        }

        public void setRefund(String refund) {
            this.refund = refund;
        }
    }
}
