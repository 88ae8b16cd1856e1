/*
 * Parcelable holder for vital capacity results: an overall int, three more int readings and a
 * string sign. The Parcel constructor and writeToParcel use the same order, and toString lists
 * every field for logging.
 */
package com.jalvinor.bluetooth.modle;

import android.os.Parcel;
import android.os.Parcelable;

public class VitalCapacityDataEntity implements Parcelable{

    /**
     * The ints start at 0 and sign at null, so an entity that was never set still parcels without
     * error.
     */
    private int feihuoliang;
    private int feihuoliang_first;
    private int feihuoliang_second;
    private int feihuoliang_third;
    private String sign;

    public VitalCapacityDataEntity() {
    }

    /**
     * Four readInt calls and then readString mirror writeToParcel. Moving sign ahead of the ints
     * would misread every value after it.
     */
    protected VitalCapacityDataEntity(Parcel in) {
        feihuoliang = in.readInt();
        feihuoliang_first = in.readInt();
        feihuoliang_second = in.readInt();
        feihuoliang_third = in.readInt();
        sign = in.readString();
    }

    /**
     * Required by Parcelable so that Android can rebuild instances from a Parcel.
     */
    public static final Creator<VitalCapacityDataEntity> CREATOR = new Creator<VitalCapacityDataEntity>() {
        @Override
        public VitalCapacityDataEntity createFromParcel(Parcel in) {
            return new VitalCapacityDataEntity(in);
        }

        @Override
        public VitalCapacityDataEntity[] newArray(int size) {
            return new VitalCapacityDataEntity[size];
        }
    };

    public int getFeihuoliang() {
        return feihuoliang;
    }

    public void setFeihuoliang(int feihuoliang) {
        this.feihuoliang = feihuoliang;
    }

    public int getFeihuoliang_first() {
        return feihuoliang_first;
    }

    public void setFeihuoliang_first(int feihuoliang_first) {
        this.feihuoliang_first = feihuoliang_first;
    }

    public int getFeihuoliang_second() {
        return feihuoliang_second;
    }

    public void setFeihuoliang_second(int feihuoliang_second) {
        this.feihuoliang_second = feihuoliang_second;
    }

    public int getFeihuoliang_third() {
        return feihuoliang_third;
    }

    public void setFeihuoliang_third(int feihuoliang_third) {
        this.feihuoliang_third = feihuoliang_third;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Prints all five fields, with sign quoted; a null sign shows as 'null'.
     */
    @Override
    public String toString() {
        return "VitalCapacityDataEntity{" +
                "feihuoliang=" + feihuoliang +
                ", feihuoliang_first=" + feihuoliang_first +
                ", feihuoliang_second=" + feihuoliang_second +
                ", feihuoliang_third=" + feihuoliang_third +
                ", sign='" + sign + '\'' +
                '}';
    }

    /**
     * The write order is the parcel layout and must match the constructor: the four ints first,
     * then sign.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(feihuoliang);
        dest.writeInt(feihuoliang_first);
        dest.writeInt(feihuoliang_second);
        dest.writeInt(feihuoliang_third);
        dest.writeString(sign);
    }
}
