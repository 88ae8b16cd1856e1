/*
 * Parcelable carrying one uric acid reading in mmol/L as text. The single string field is the
 * whole parcel content, written by writeToParcel and read back by the Parcel constructor through
 * CREATOR.
 */
package com.jalvinor.bluetooth.modle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One uric acid reading in mmol/L, as text.
 */
public class UricAcidAnalyzerDataEntity implements Parcelable {
    public static final Creator<UricAcidAnalyzerDataEntity> CREATOR = new Creator<UricAcidAnalyzerDataEntity>() {
        @Override
        public UricAcidAnalyzerDataEntity createFromParcel(Parcel in) {
            return new UricAcidAnalyzerDataEntity(in);
        }

        @Override
        public UricAcidAnalyzerDataEntity[] newArray(int size) {
            return new UricAcidAnalyzerDataEntity[size];
        }
    };
    /**
     * Kept as text, so no float conversion or rounding happens in this class.
     */
    private String uricAcid;

    public UricAcidAnalyzerDataEntity() {
    }

    protected UricAcidAnalyzerDataEntity(Parcel in) {
        uricAcid = in.readString();
    }

    public String getUricAcid() {
        return uricAcid;
    }

    public void setUricAcid(String uricAcid) {
        this.uricAcid = uricAcid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uricAcid);
    }
}
