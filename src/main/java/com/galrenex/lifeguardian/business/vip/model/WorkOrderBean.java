/*
 * Wraps a list of rows of seven strings each, holding dates, a combo item name, place details and
 * two separate remarks. Dates stay text, so sorting or formatting them needs parsing by the
 * caller, and every field is null until set.
 */
package com.galrenex.lifeguardian.business.vip.model;

import java.util.List;

public class WorkOrderBean {

    /**
     * Null until setData runs; guard before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * appoinDate and sureDate are independent fields; nothing here checks that one comes
         * before the other or that either is set.
         */
        private String appoinDate;
        private String comboItemName;
        /**
         * userRemark and customerRemark are distinct fields, so a reader must pick the right
         * getter for each.
         */
        private String userRemark;
        private String sureDate;
        private String orgName;
        private String address;
        private String customerRemark;

        public String getAppoinDate() {
            return appoinDate;
        }

        public void setAppoinDate(String appoinDate) {
            this.appoinDate = appoinDate;
        }

        public String getComboItemName() {
            return comboItemName;
        }

        public void setComboItemName(String comboItemName) {
            this.comboItemName = comboItemName;
        }

        public String getUserRemark() {
            return userRemark;
        }

        public void setUserRemark(String userRemark) {
            this.userRemark = userRemark;
        }

        public String getSureDate() {
            return sureDate;
        }

        public void setSureDate(String sureDate) {
            this.sureDate = sureDate;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCustomerRemark() {
            return customerRemark;
        }

        public void setCustomerRemark(String customerRemark) {
            this.customerRemark = customerRemark;
        }
    }
}
