/*
 * Parcelable holder for one body fat scale result: a string sign followed by doubles and ints.
 * Values are set one by one through setters, and the parcel carries them in a fixed order of mixed
 * types.
 */
package com.jalvinor.bluetooth.modle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The type is named BodyFatsCale, so any lookup by class name must use that spelling.
 */
public class BodyFatsCaleDataEntity implements Parcelable{

    public static final Creator<BodyFatsCaleDataEntity> CREATOR = new Creator<BodyFatsCaleDataEntity>() {
        @Override
        public BodyFatsCaleDataEntity createFromParcel(Parcel in) {
            return new BodyFatsCaleDataEntity(in);
        }

        @Override
        public BodyFatsCaleDataEntity[] newArray(int size) {
            return new BodyFatsCaleDataEntity[size];
        }
    };
    /**
     * The only reference field; it stays null until set, while the numeric fields start at 0 or
     * 0.0.
     */
    private String sign;
    private double weight;
    private double water;
    private double muscle;
    private int metabolize;
    private double bones;
    private int bodyAge;
    private double protein;
    private double weightWithoutFat;
    private double fatRate;
    private double BMI;
    private int visceralFat;

    public BodyFatsCaleDataEntity() {
    }

    /**
     * The read sequence must mirror writeToParcel type by type: string, three doubles, int,
     * double, int, four doubles, int. If readInt is used where a double was written, every later
     * field is misaligned.
     */
    protected BodyFatsCaleDataEntity(Parcel in) {
        sign = in.readString();
        weight = in.readDouble();
        water = in.readDouble();
        muscle = in.readDouble();
        // metabolize, bodyAge and visceralFat are ints, so fractional values are lost when they
        // are set.
        metabolize = in.readInt();
        bones = in.readDouble();
        bodyAge = in.readInt();
        protein = in.readDouble();
        weightWithoutFat = in.readDouble();
        fatRate = in.readDouble();
        BMI = in.readDouble();
        visceralFat = in.readInt();
    }

    /**
     * Accessors return primitives by value, so callers cannot change the entity except through the
     * setters.
     */
    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getWater() {
        return water;
    }

    public void setWater(double water) {
        this.water = water;
    }

    public double getMuscle() {
        return muscle;
    }

    public void setMuscle(double muscle) {
        this.muscle = muscle;
    }

    public int getMetabolize() {
        return metabolize;
    }

    public void setMetabolize(int metabolize) {
        this.metabolize = metabolize;
    }

    public double getBones() {
        return bones;
    }

    public void setBones(double bones) {
        this.bones = bones;
    }

    public int getBodyAge() {
        return bodyAge;
    }

    public void setBodyAge(int bodyAge) {
        this.bodyAge = bodyAge;
    }

    public double getProtein() {
        return protein;
    }

    public void setProtein(double protein) {
        this.protein = protein;
    }

    public double getWeightWithoutFat() {
        return weightWithoutFat;
    }

    public void setWeightWithoutFat(double weightWithoutFat) {
        this.weightWithoutFat = weightWithoutFat;
    }

    public double getFatRate() {
        return fatRate;
    }

    public void setFatRate(double fatRate) {
        this.fatRate = fatRate;
    }

    public double getBMI() {
        return BMI;
    }

    public void setBMI(double BMI) {
        this.BMI = BMI;
    }

    public int getVisceralFat() {
        return visceralFat;
    }

    public void setVisceralFat(int visceralFat) {
        this.visceralFat = visceralFat;
    }

    /**
     * Returns 0 because no file descriptors are parceled.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field must be appended here and read at the same position in the Parcel
        // constructor.
        dest.writeString(sign);
        dest.writeDouble(weight);
        dest.writeDouble(water);
        dest.writeDouble(muscle);
        dest.writeInt(metabolize);
        dest.writeDouble(bones);
        dest.writeInt(bodyAge);
        dest.writeDouble(protein);
        dest.writeDouble(weightWithoutFat);
        dest.writeDouble(fatRate);
        dest.writeDouble(BMI);
        // The final int closes the sequence; the constructor must read it last with readInt.
        dest.writeInt(visceralFat);
    }
}
