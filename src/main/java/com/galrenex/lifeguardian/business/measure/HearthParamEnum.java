/*
 * Names each health measurement with a long code and a Chinese display name. Most codes are
 * distinct powers of two, so they can be ORed into one long mask and tested bit by bit.
 */
package com.galrenex.lifeguardian.business.measure;

/**
 * @description: 单参数枚举
 */

public enum HearthParamEnum {
    /**
     * Code 0 sets no bit, so it cannot be detected in a combined mask.
     */
    bloodPressure(0L, "血压"),
    heartRate(1L, "心率"),
    /**
     * Same code 1 as heartRate, so a mask does not tell the two apart.
     */
    heartRateSportMode(1L, "运动心率"),
    systolic(2L, "收缩压"),
    diastolic(4L, "舒张压"),
    saturation(8L, "血氧饱和度"),
    bloodSugar(16L, "血糖"),

    vitalCapacity(32L, "肺活量"),

    temperature(64L, "体温"),

    weight(128L, "体重"),
    ECG(256L, "心电"),
    axungeRatio(512L, "体脂率"),
    WHR(1024L, "腰臀比"),//腰臀比
    BMI(2048L, "BMI"),
    muscle(4096L, "肌肉"),
    fatFreeWeight(8192L, "去脂体重"),
    moisture(16384L, "人体水份"),
    boneWeight(32768L, "骨量"),
    baseMetabolism(65536L, "基础代谢"),
    bodyage(131072L, "身体年龄"),
    proteide(262144L, "蛋白质"),
    visceralFat(524288L, "内脏脂肪"),


    LEU(1048576L, "白细胞"),
    NIT(2097152L, "亚硝酸盐"),
    UBG(4194304L, "尿胆原"),
    pH(8388608L, "pH值"),
    BLD(16777216L, "潜血"),
    SG(33554432L, "比重"),
    KET(67108864L, "酮体"),
    BIL(134217728L, "胆红素"),
    GLU(268435456L, "葡萄糖"),
    VC(536870912L, "VC维生素C"),
    PRO(1073741824L, "蛋白质"),
    /**
     * 2147483648 is one past the int maximum, which is why the code field is a long.
     */
    UA(2147483648L, "尿酸"),//    尿常规

    HDL(4294967296L, "高密度脂蛋白胆固醇"),
    LDL(8589934592L, "低密度脂蛋白胆固醇"),
    TG(17179869184L, "甘油三酯"),
    TC(34359738368L, "总胆固醇"),

    BloodLipidRation(68719476736L, "血脂比值"),//血脂
    ;


    private long _value;
    private String _name;


    HearthParamEnum(long value, String name) {
        this._value = value;
        this._name = name;
    }

    public long getValue() {
        return _value;
    }


    public String getName() {
        return _name;
    }
}
