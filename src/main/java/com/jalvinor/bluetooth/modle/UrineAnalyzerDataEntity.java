/*
 * Parcelable holder for eleven urine analysis items, each kept as a string and null until set. The
 * Parcel constructor and writeToParcel share one fixed field order.
 */
package com.jalvinor.bluetooth.modle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description: 尿检数据实体
 */

public class UrineAnalyzerDataEntity implements Parcelable {

    private String LEU;
    private String NIT;
    private String UBG;
    private String PRO;
    private String PH;
    private String BLD;
    private String SG;
    private String KET;
    private String BIL;
    private String GLU;
    private String VC;

    /**
     * The empty constructor allows building field by field through the setters before parceling.
     */
    public UrineAnalyzerDataEntity() {
    }

    /**
     * Reads the eleven strings in the same order writeToParcel writes them, from LEU to VC. Since
     * all are strings, a swapped line would not throw and would quietly mix values.
     */
    protected UrineAnalyzerDataEntity(Parcel in) {
        LEU = in.readString();
        NIT = in.readString();
        UBG = in.readString();
        PRO = in.readString();
        PH = in.readString();
        BLD = in.readString();
        SG = in.readString();
        KET = in.readString();
        BIL = in.readString();
        GLU = in.readString();
        VC = in.readString();
    }

    /**
     * Android uses this static field to rebuild the entity when it is unparceled from a Bundle or
     * Intent.
     */
    public static final Creator<UrineAnalyzerDataEntity> CREATOR = new Creator<UrineAnalyzerDataEntity>() {
        @Override
        public UrineAnalyzerDataEntity createFromParcel(Parcel in) {
            return new UrineAnalyzerDataEntity(in);
        }

        @Override
        public UrineAnalyzerDataEntity[] newArray(int size) {
            return new UrineAnalyzerDataEntity[size];
        }
    };

    public String getLEU() {
        return LEU;
    }

    public void setLEU(String LEU) {
        this.LEU = LEU;
    }

    public String getNIT() {
        return NIT;
    }

    public void setNIT(String NIT) {
        this.NIT = NIT;
    }

    public String getUBG() {
        return UBG;
    }

    public void setUBG(String UBG) {
        this.UBG = UBG;
    }

    public String getPRO() {
        return PRO;
    }

    public void setPRO(String PRO) {
        this.PRO = PRO;
    }

    public String getPH() {
        return PH;
    }

    public void setPH(String PH) {
        this.PH = PH;
    }

    public String getBLD() {
        return BLD;
    }

    public void setBLD(String BLD) {
        this.BLD = BLD;
    }

    public String getSG() {
        return SG;
    }

    public void setSG(String SG) {
        this.SG = SG;
    }

    public String getKET() {
        return KET;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    public String getBIL() {
        return BIL;
    }

    public void setBIL(String BIL) {
        this.BIL = BIL;
    }

    public String getGLU() {
        return GLU;
    }

    public void setGLU(String GLU) {
        this.GLU = GLU;
    }

    public String getVC() {
        return VC;
    }

    public void setVC(String VC) {
        this.VC = VC;
    }

    /**
     * Returns 0 because only strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout; adding a field means appending it here and reading
        // it at the same point in the constructor.
        dest.writeString(LEU);
        dest.writeString(NIT);
        dest.writeString(UBG);
        dest.writeString(PRO);
        dest.writeString(PH);
        dest.writeString(BLD);
        dest.writeString(SG);
        dest.writeString(KET);
        dest.writeString(BIL);
        dest.writeString(GLU);
        dest.writeString(VC);
    }
}
