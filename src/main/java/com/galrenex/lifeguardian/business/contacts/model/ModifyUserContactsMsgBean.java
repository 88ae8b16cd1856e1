/*
 * Carries one contact's id, name, number, terminal type and health-warning setting as plain
 * strings, with a getter and setter for each. Nothing is validated or converted, so every field
 * stays null until set and any text is accepted.
 */
package com.galrenex.lifeguardian.business.contacts.model;

public class ModifyUserContactsMsgBean {

    /**
     * Identifies the contact to change; it is null unless setId was called.
     */
    private String id;
    private String name;
    private String contactNumber;
    private String terminalType;
    private String healthWarning;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
}
