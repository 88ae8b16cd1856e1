/*
 * Response holding a list of contacts. Each entry has an id, name, number, terminal type and
 * health warning, plus the flags isFamily and receiveSMS, all kept as strings. Only the inner
 * entry is Serializable, so a single contact can be put in an Intent or Bundle while the wrapper
 * cannot.
 */
package com.galrenex.lifeguardian.business.contacts.model;

import java.io.Serializable;
import java.util.List;

public class ContactsDataBean {

    /**
     * Stays null unless set, so an empty response gives null, not an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * All fields are strings, so serializing one entry needs nothing more.
     */
    public static class DataBean implements Serializable {

        private String terminalType;
        private String healthWarning;
        private String name;
        private String contactNumber;
        private String isFamily;
        private String receiveSMS;
        private String id;

        public String getTerminalType() {
            return terminalType;
        }

        public void setTerminalType(String terminalType) {
            this.terminalType = terminalType;
        }

        public String getHealthWarning() {
            return healthWarning;
        }

        public void setHealthWarning(String healthWarning) {
            this.healthWarning = healthWarning;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        public String getIsFamily() {
            return isFamily;
        }

        public void setIsFamily(String isFamily) {
            this.isFamily = isFamily;
        }

        public String getReceiveSMS() {
            return receiveSMS;
        }

        public void setReceiveSMS(String receiveSMS) {
            this.receiveSMS = receiveSMS;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
