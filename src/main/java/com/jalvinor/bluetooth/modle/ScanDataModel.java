/*
 * Parcelable sent with scan broadcasts. For "scan_data" it carries a matching device's advertised
 * name and address. For "start_scan" it reuses deviceName to hold the scanning service's sign and
 * leaves deviceAddress null. Both strings are written and read in the same order, name then
 * address.
 */
package com.jalvinor.bluetooth.modle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device found by a scan (name and address), or, for "start_scan", the sign of the scanning device in deviceName.
 */
public class ScanDataModel implements Parcelable {
    public static final Creator<ScanDataModel> CREATOR = new Creator<ScanDataModel>() {
        @Override
        public ScanDataModel createFromParcel(Parcel in) {
            return new ScanDataModel(in);
        }

        @Override
        public ScanDataModel[] newArray(int size) {
            return new ScanDataModel[size];
        }
    };
    private String deviceName;
    private String deviceAddress;

    public ScanDataModel() {
    }

    /**
     * Must read in the same order writeToParcel writes.
     */
    protected ScanDataModel(Parcel in) {
        deviceName = in.readString();
        deviceAddress = in.readString();
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceName);
        dest.writeString(deviceAddress);
    }
}
