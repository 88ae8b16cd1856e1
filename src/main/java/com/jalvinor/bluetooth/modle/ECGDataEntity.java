/*
 * Parcelable holder for one electrocardiogram packet: battery and status strings, packet counters,
 * a double array of voltages, signal strength, a rate string and a list of int arrays. The Parcel
 * constructor and writeToParcel keep one shared field order, and toString prints the fields for
 * logging.
 */
package com.jalvinor.bluetooth.modle;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

/**
 * @Description: 心电
 */

public class ECGDataEntity implements Parcelable {

    public static final Creator<ECGDataEntity> CREATOR = new Creator<ECGDataEntity>() {
        @Override
        public ECGDataEntity createFromParcel(Parcel in) {
            return new ECGDataEntity(in);
        }

        @Override
        public ECGDataEntity[] newArray(int size) {
            return new ECGDataEntity[size];
        }
    };
    private String sign;
    private String batteryStatus;
    private int electricity;
    private String tuoluo;
    private String warning;
    private int xindianPackageNum;
    /**
     * Stored by reference; the setter and getter share the caller's array, with no copy.
     */
    private double[] ecgVoltage;
    private int sportPackageNum;
    private int rssi;
    private String caiyangRate;
    /**
     * Each list element is an int[], which Parcel.writeList can encode as a generic value.
     */
    private List<int[]> sportData; //运动包

    public ECGDataEntity() {
    }

    /**
     * Field order must match writeToParcel exactly, since the parcel carries no field names.
     */
    protected ECGDataEntity(Parcel in) {
        sign = in.readString();
        batteryStatus = in.readString();
        electricity = in.readInt();
        tuoluo = in.readString();
        warning = in.readString();
        xindianPackageNum = in.readInt();
        // createDoubleArray pairs with writeDoubleArray; a null array written there comes back as
        // null.
        ecgVoltage = in.createDoubleArray();
        sportPackageNum = in.readInt();
        rssi = in.readInt();
        caiyangRate = in.readString();
        // readArrayList gives back a raw ArrayList, assigned here without a type check. The class
        // loader is passed so the list reader can resolve value types.
        sportData = in.readArrayList(ECGDataEntity.class.getClassLoader());
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(String batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public int getElectricity() {
        return electricity;
    }

    public void setElectricity(int electricity) {
        this.electricity = electricity;
    }

    public String getTuoluo() {
        return tuoluo;
    }

    public void setTuoluo(String tuoluo) {
        this.tuoluo = tuoluo;
    }

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    public int getXindianPackageNum() {
        return xindianPackageNum;
    }

    public void setXindianPackageNum(int xindianPackageNum) {
        this.xindianPackageNum = xindianPackageNum;
    }

    /**
     * Returns the stored array itself, so writes by the caller change this entity.
     */
    public double[] getEcgVoltage() {
        return ecgVoltage;
    }

    public void setEcgVoltage(double[] ecgVoltage) {
        this.ecgVoltage = ecgVoltage;
    }

    public int getSportPackageNum() {
        return sportPackageNum;
    }

    public void setSportPackageNum(int sportPackageNum) {
        this.sportPackageNum = sportPackageNum;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public String getCaiyangRate() {
        return caiyangRate;
    }

    public void setCaiyangRate(String caiyangRate) {
        this.caiyangRate = caiyangRate;
    }

    public List<int[]> getSportData() {
        return sportData;
    }

    public void setSportData(List<int[]> sportData) {
        this.sportData = sportData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sign);
        dest.writeString(batteryStatus);
        dest.writeInt(electricity);
        dest.writeString(tuoluo);
        dest.writeString(warning);
        dest.writeInt(xindianPackageNum);
        dest.writeDoubleArray(ecgVoltage);
        dest.writeInt(sportPackageNum);
        dest.writeInt(rssi);
        dest.writeString(caiyangRate);
        // writeList stores a type tag with each element so that readArrayList can rebuild the int
        // arrays in order.
        dest.writeList(sportData);
    }

    @Override
    public String toString() {
        // Arrays.toString prints the voltage values. sportData prints through List.toString, which
        // shows each int[] as a type-and-hash string rather than its numbers.
        return "ECGDataEntity{" +
                "sign='" + sign + '\'' +
                ", batteryStatus='" + batteryStatus + '\'' +
                ", electricity=" + electricity +
                ", tuoluo='" + tuoluo + '\'' +
                ", warning='" + warning + '\'' +
                ", xindianPackageNum=" + xindianPackageNum +
                ", ecgVoltage=" + Arrays.toString(ecgVoltage) +
                ", sportPackageNum=" + sportPackageNum +
                ", rssi=" + rssi +
                ", caiyangRate='" + caiyangRate + '\'' +
                ", sportData=" + sportData +
                '}';
    }
}
