/*
 * Parcelable carrying one blood pressure frame in a broadcast. sign marks the frame type: "01"
 * fills pressure with the live cuff pressure, and "02" fills systolic, diastolic and rate with the
 * result. The Parcel constructor must read fields in the order writeToParcel writes them: sign,
 * pressure, systolic, diastolic, rate. CREATOR rebuilds the object on the receiving side.
 */
package com.jalvinor.bluetooth.modle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One blood pressure frame: sign "01" live cuff pressure, "02" result (systolic, diastolic, pulse rate).
 */
public class BloodPressureDataEntity implements Parcelable {
    /**
     * Android looks up this static CREATOR by name to unmarshal the extra.
     */
    public static final Creator<BloodPressureDataEntity> CREATOR = new Creator<BloodPressureDataEntity>() {
        @Override
        public BloodPressureDataEntity createFromParcel(Parcel in) {
            return new BloodPressureDataEntity(in);
        }

        @Override
        public BloodPressureDataEntity[] newArray(int size) {
            return new BloodPressureDataEntity[size];
        }
    };
    /**
     * Frame type. The int fields that the type does not use keep their default of 0.
     */
    private String sign;
    private int pressure;
    private int systolic;
    private int diastolic;
    private int rate;

    public BloodPressureDataEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, so adding a field means changing both
     * methods.
     */
    protected BloodPressureDataEntity(Parcel in) {
        sign = in.readString();
        pressure = in.readInt();
        systolic = in.readInt();
        diastolic = in.readInt();
        rate = in.readInt();
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getPressure() {
        return pressure;
    }

    public void setPressure(int pressure) {
        this.pressure = pressure;
    }

    public int getSystolic() {
        return systolic;
    }

    public void setSystolic(int systolic) {
        this.systolic = systolic;
    }

    public int getDiastolic() {
        return diastolic;
    }

    public void setDiastolic(int diastolic) {
        this.diastolic = diastolic;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    @Override
    public int describeContents() {
        // The object holds no file descriptors, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sign);
        dest.writeInt(pressure);
        dest.writeInt(systolic);
        dest.writeInt(diastolic);
        dest.writeInt(rate);
    }
}
