/*
 * Holder for one device's settings, returned by a device service's getDeviceModel. It keeps the
 * data service UUID and the read (notify) and write characteristic UUIDs as strings. It also holds
 * the name prefix that scans match by, and the sign used as broadcast action, extras key and
 * saved-address key.
 */
package com.jalvinor.bluetooth.modle;

/**
 * A device's GATT service and characteristic UUIDs, its advertised name prefix and its sign
 * (the broadcast action and extras key of its data).
 */
public class DeviceModel {
    /**
     * These strings go through UUID.fromString every time they are used, so they must be in
     * standard UUID form or that call throws.
     */
    private String deviceDataUUID;
    private String deviceReadUUID;
    private String deviceWriteUUID;
    private String deviceName;
    private String deviceSign;

    public String getDeviceDataUUID() {
        return deviceDataUUID;
    }

    public void setDeviceDataUUID(String deviceDataUUID) {
        this.deviceDataUUID = deviceDataUUID;
    }

    public String getDeviceReadUUID() {
        return deviceReadUUID;
    }

    public void setDeviceReadUUID(String deviceReadUUID) {
        this.deviceReadUUID = deviceReadUUID;
    }

    public String getDeviceWriteUUID() {
        return deviceWriteUUID;
    }

    public void setDeviceWriteUUID(String deviceWriteUUID) {
        this.deviceWriteUUID = deviceWriteUUID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceSign() {
        return deviceSign;
    }

    public void setDeviceSign(String deviceSign) {
        this.deviceSign = deviceSign;
    }
}
