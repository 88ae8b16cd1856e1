/*
 * Carries one body fat scale measurement for upload as thirteen String fields: eleven readings,
 * the measurement time and the manual entry mark. Each field is read and written only through its
 * own getter and setter, and any field never set stays null. No parsing, units or range checks
 * happen here, so values keep exactly the form the caller gives them.
 */
package com.galrenex.lifeguardian.business.measure.device.model;

/*
 * @文件名:体脂称新增数据上传实体类
 */
public class AddBodyfatscaleMsgBean {

    /**
     * @baseMetabolism:基础代谢
     * @bodyage:体年龄
     * @boneWeight:骨骼重量
     * @moisture : 水分
     * @muscle:肌肉
     * @fatFreeWeight:去脂体重
     * @BMI:BMI
     * @WHR:腰臀比
     * @axungeRatio:脂肪重
     * @weight:体重
     * @measureDate : 测量时间
     * @manualEntry : 手动录入
     */

    private String visceralFat;
    /**
     * Readings are Strings, so a value such as "65.3" is stored as text, and its number format is
     * whatever the caller passes in.
     */
    private String weight;
    private String axungeRatio;
    private String WHR;
    private String BMI;
    private String fatFreeWeight;
    private String muscle;
    private String moisture;
    private String boneWeight;
    private String bodyage;
    private String baseMetabolism;
    /**
     * measureDate is plain text; this class fixes no date format.
     */
    private String measureDate;
    /**
     * manualEntry, like measureDate, is repeated in each Add…MsgBean of this package with the same
     * String type.
     */
    private String manualEntry;


    /**
     * visceralFat is the one reading missing from the list above; like the others, it is null
     * until set.
     */
    public String getVisceralFat() {
        return visceralFat;
    }

    public void setVisceralFat(String visceralFat) {
        this.visceralFat = visceralFat;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getAxungeRatio() {
        return axungeRatio;
    }

    public void setAxungeRatio(String axungeRatio) {
        this.axungeRatio = axungeRatio;
    }

    /**
     * getWHR and getBMI keep the all-capital field names as written, instead of a getWhr or getBmi
     * form.
     */
    public String getWHR() {
        return WHR;
    }

    public void setWHR(String WHR) {
        this.WHR = WHR;
    }

    public String getBMI() {
        return BMI;
    }

    public void setBMI(String BMI) {
        this.BMI = BMI;
    }

    public String getFatFreeWeight() {
        return fatFreeWeight;
    }

    public void setFatFreeWeight(String fatFreeWeight) {
        this.fatFreeWeight = fatFreeWeight;
    }

    public String getMuscle() {
        return muscle;
    }

    public void setMuscle(String muscle) {
        this.muscle = muscle;
    }

    public String getMoisture() {
        return moisture;
    }

    public void setMoisture(String moisture) {
        this.moisture = moisture;
    }


    public String getBoneWeight() {
        return boneWeight;
    }

    public void setBoneWeight(String boneWeight) {
        this.boneWeight = boneWeight;
    }

    public String getBodyage() {
        return bodyage;
    }


    public void setBodyage(String bodyage) {
        this.bodyage = bodyage;
    }

    public String getBaseMetabolism() {
        return baseMetabolism;
    }

    public void setBaseMetabolism(String baseMetabolism) {
        this.baseMetabolism = baseMetabolism;
    }

    public String getMeasureDate() {
        return measureDate;
    }

    public void setMeasureDate(String measureDate) {
        this.measureDate = measureDate;
    }

    public String getManualEntry() {
        return manualEntry;
    }

    public void setManualEntry(String manualEntry) {
        this.manualEntry = manualEntry;
    }
}
