/*
 * Request body for adding a contact: the name, the number, the terminal type and the health
 * warning setting. All four fields are strings with no checks, so any left unset stays null.
 */
package com.galrenex.lifeguardian.business.contacts.model;

public class AddUserContactsMsgBean {

    private String healthWarning;
    private String terminalType;
    private String contactNumber;
    private String name;

    public String getHealthWarning() {
        return healthWarning;
    }

    public void setHealthWarning(String healthWarning) {
        this.healthWarning = healthWarning;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
