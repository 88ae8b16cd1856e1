/*
 * Parcelable holding one oximeter reading, SpO2 and pulse rate as ints, broadcast under the
 * oximeter's sign. The Parcel constructor reads the two ints in the order writeToParcel writes
 * them, oxygen then rate.
 */
package com.jalvinor.bluetooth.modle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One oximeter reading: SpO2 and pulse rate.
 */
public class OxygenDataEntity implements Parcelable {
    /**
     * Static CREATOR that Android uses to rebuild the object from an intent extra.
     */
    public static final Creator<OxygenDataEntity> CREATOR = new Creator<OxygenDataEntity>() {
        @Override
        public OxygenDataEntity createFromParcel(Parcel in) {
            return new OxygenDataEntity(in);
        }

        @Override
        public OxygenDataEntity[] newArray(int size) {
            return new OxygenDataEntity[size];
        }
    };
    private int oxygen;
    private int rate;

    public OxygenDataEntity() {
    }

    protected OxygenDataEntity(Parcel in) {
        oxygen = in.readInt();
        rate = in.readInt();
    }

    public int getOxygen() {
        return oxygen;
    }

    public void setOxygen(int oxygen) {
        this.oxygen = oxygen;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(oxygen);
        dest.writeInt(rate);
    }
}
