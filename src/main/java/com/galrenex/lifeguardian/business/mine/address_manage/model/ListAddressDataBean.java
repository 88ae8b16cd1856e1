/*
 * Holds an address list reply: a data list of DataBean entries, each with id, receiver name,
 * contact number, address, street and a selected string. Only DataBean implements Serializable, so
 * a single entry can go into a Bundle or Intent but the outer holder cannot.
 */
package com.galrenex.lifeguardian.business.mine.address_manage.model;

import java.io.Serializable;
import java.util.List;

public class ListAddressDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * There is no serialVersionUID, so Java computes one from the class shape. Adding or removing
     * fields changes it and stops entries serialized earlier from being read back.
     */
    public static class DataBean implements Serializable {

        /**
         * A string, like ModifyAddressMsgBean.selected, which the add presenter fills with "1" or
         * "0".
         */
        private String selected;
        private String id;
        private String receiverName;
        private String contactNumber;
        private String address;
        private String street;

        public String getSelected() {
            return selected;
        }

        public void setSelected(String selected) {
            this.selected = selected;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }
    }
}
