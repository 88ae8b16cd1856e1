/*
 * Parcelable holding one thermometer reading in degrees Celsius as a string, so the text passes
 * through without numeric conversion. The whole parcel is that single string, written and read
 * back in one call.
 */
package com.jalvinor.bluetooth.modle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One thermometer reading in degrees Celsius, as text.
 */
public class TemperatureDataEntity implements Parcelable {
    public static final Creator<TemperatureDataEntity> CREATOR = new Creator<TemperatureDataEntity>() {
        @Override
        public TemperatureDataEntity createFromParcel(Parcel in) {
            return new TemperatureDataEntity(in);
        }

        @Override
        public TemperatureDataEntity[] newArray(int size) {
            return new TemperatureDataEntity[size];
        }
    };
    /**
     * May be null, and writeString and readString carry null through as null.
     */
    private String temp;

    public TemperatureDataEntity() {
    }

    protected TemperatureDataEntity(Parcel in) {
        temp = in.readString();
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(temp);
    }
}
