/*
 * Parcelable holder for one blood sugar reading kept as a string, rebuilt through CREATOR.
 */
package com.jalvinor.bluetooth.modle;

import android.os.Parcel;
import android.os.Parcelable;

public class BloodSugarDataEntity implements Parcelable {
    public static final Creator<BloodSugarDataEntity> CREATOR = new Creator<BloodSugarDataEntity>() {
        @Override
        public BloodSugarDataEntity createFromParcel(Parcel in) {
            return new BloodSugarDataEntity(in);
        }

        @Override
        public BloodSugarDataEntity[] newArray(int size) {
            return new BloodSugarDataEntity[size];
        }
    };
    private String bloodSugar;

    public BloodSugarDataEntity() {
    }

    /**
     * Reads the single string written by writeToParcel; a null value comes back as null.
     */
    protected BloodSugarDataEntity(Parcel in) {
        bloodSugar = in.readString();
    }

    public String getBloodSugar() {
        return bloodSugar;
    }

    public void setBloodSugar(String bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the only field, so the parcel holds exactly one string.
        dest.writeString(bloodSugar);
    }
}
