/*
 * Parcelable holder for five lipid readings, all kept as strings. The Parcel constructor and
 * writeToParcel must read and write the fields in the same order.
 */
package com.jalvinor.bluetooth.modle;

import android.os.Parcel;
import android.os.Parcelable;

public class BloodFatDataEntity implements Parcelable {

    private String CHOL;
    private String HDL_CHOL;
    private String TRIG;
    private String CALC_LDL;
    private String TC_HDL;

    /**
     * Leaves every field null until its setter is called; null strings still parcel and unparcel
     * as null.
     */
    public BloodFatDataEntity() {
    }

    /**
     * Reads CHOL, HDL_CHOL, TRIG, CALC_LDL, TC_HDL in exactly the order writeToParcel writes them.
     * Swapping two lines would silently put one value into another's field.
     */
    protected BloodFatDataEntity(Parcel in) {
        CHOL = in.readString();
        HDL_CHOL = in.readString();
        TRIG = in.readString();
        CALC_LDL = in.readString();
        TC_HDL = in.readString();
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel, for example from an
     * Intent extra.
     */
    public static final Creator<BloodFatDataEntity> CREATOR = new Creator<BloodFatDataEntity>() {
        @Override
        public BloodFatDataEntity createFromParcel(Parcel in) {
            return new BloodFatDataEntity(in);
        }

        @Override
        public BloodFatDataEntity[] newArray(int size) {
            return new BloodFatDataEntity[size];
        }
    };

    public String getCHOL() {
        return CHOL;
    }

    public void setCHOL(String CHOL) {
        this.CHOL = CHOL;
    }

    public String getHDL_CHOL() {
        return HDL_CHOL;
    }

    public void setHDL_CHOL(String HDL_CHOL) {
        this.HDL_CHOL = HDL_CHOL;
    }

    public String getTRIG() {
        return TRIG;
    }

    public void setTRIG(String TRIG) {
        this.TRIG = TRIG;
    }

    public String getCALC_LDL() {
        return CALC_LDL;
    }

    public void setCALC_LDL(String CALC_LDL) {
        this.CALC_LDL = CALC_LDL;
    }

    public String getTC_HDL() {
        return TC_HDL;
    }

    public void setTC_HDL(String TC_HDL) {
        this.TC_HDL = TC_HDL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format read back by the Parcel constructor, so any new field
        // goes at the same position in both.
        dest.writeString(CHOL);
        dest.writeString(HDL_CHOL);
        dest.writeString(TRIG);
        dest.writeString(CALC_LDL);
        dest.writeString(TC_HDL);
    }
}
