/*
 * Holds the values entered when adding a medical record. It has plain getters and setters, and
 * every getter returns null for a field that was never set.
 */
package com.galrenex.lifeguardian.business.record.medical.model;

public class AddMedicalMsgBean {
    private String title;//乳腺癌内分泌治疗
    private String visitingDate;//就诊日期
    /**
     * This field holds an identifier, not a display name.
     */
    private String departmentId;//科室
    private String doctorDiagnosis;//临床诊断
    private String basicCondition;//病情
    private String hospital;//就诊科室（就诊医院）

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVisitingDate() {
        return visitingDate;
    }

    public void setVisitingDate(String visitingDate) {
        this.visitingDate = visitingDate;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDoctorDiagnosis() {
        return doctorDiagnosis;
    }

    public void setDoctorDiagnosis(String doctorDiagnosis) {
        this.doctorDiagnosis = doctorDiagnosis;
    }

    public String getBasicCondition() {
        return basicCondition;
    }

    public void setBasicCondition(String basicCondition) {
        this.basicCondition = basicCondition;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }
}
