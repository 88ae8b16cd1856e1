/*
 * Holds one shared measurement row (parameter name, result, unit, state, remark) and can cross
 * Android component boundaries as a Parcelable. The Parcel constructor and writeToParcel must read
 * and write the five strings in the same order, since a Parcel keeps no field names. CREATOR is
 * what the platform uses to rebuild instances.
 */
package com.galrenex.lifeguardian.business.measure.device.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceShareDataBean implements Parcelable {

    private String paramName;
    private String result;
    private String paramUnit;
    private String state;
    private String remark;

    /**
     * No-arg constructor for building a row and then filling it through the setters.
     */
    public DeviceShareDataBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: paramName, result, paramUnit, state,
     * remark. Reordering only one side would shift values into the wrong fields.
     */
    protected DeviceShareDataBean(Parcel in) {
        paramName = in.readString();
        result = in.readString();
        paramUnit = in.readString();
        state = in.readString();
        remark = in.readString();
    }

    public static final Creator<DeviceShareDataBean> CREATOR = new Creator<DeviceShareDataBean>() {
        @Override
        public DeviceShareDataBean createFromParcel(Parcel in) {
            return new DeviceShareDataBean(in);
        }

        @Override
        public DeviceShareDataBean[] newArray(int size) {
            // Returns an array of the given size holding only nulls, as the Creator contract
            // expects.
            return new DeviceShareDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paramName);
        dest.writeString(result);
        dest.writeString(paramUnit);
        dest.writeString(state);
        dest.writeString(remark);
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getParamUnit() {
        return paramUnit;
    }

    public void setParamUnit(String paramUnit) {
        this.paramUnit = paramUnit;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
