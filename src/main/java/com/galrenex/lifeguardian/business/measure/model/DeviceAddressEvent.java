package com.galrenex.lifeguardian.business.measure.model;

/**
 * Posted with the address of the device picked on the scan screen.
 */
public class DeviceAddressEvent {

    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
