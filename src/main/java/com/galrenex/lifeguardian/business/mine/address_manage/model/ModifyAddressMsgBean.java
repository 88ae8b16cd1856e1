/*
 * Carries an address edit request: id, selected, address, contact number, receiver name and
 * street, all strings. The add presenter reuses this bean without setting id, so id can be null in
 * a request.
 */
package com.galrenex.lifeguardian.business.mine.address_manage.model;

public class ModifyAddressMsgBean {

    private String id;
    /**
     * The add presenter sets "1" when the address is the default and "0" otherwise; nothing here
     * rejects other values.
     */
    private String selected;
    /**
     * In the add presenter, address takes the area text and street takes the detail text.
     */
    private String address;
    private String contactNumber;
    private String receiverName;
    private String street;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
