/*
 * Holds a list of refund detail entries, each carrying a charge, a refund time and a status, all
 * kept as text that is never parsed or checked.
 */
package com.galrenex.lifeguardian.business.order.model;

import java.util.List;

public class GetRefundDetailDataBean {

    /**
     * Null until setData is called; the caller's list is held by reference, not copied.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String charge;
        private String refundTime;
        private String status;

        public String getCharge() {
            return charge;
        }

        public void setCharge(String charge) {
            this.charge = charge;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
