/*
 * Holds the full details of one medical record. It has the same six fields as AddMedicalMsgBean
 * plus an id. It is a plain mutable holder with matching getters and setters, and every getter
 * returns null for an unset field.
 */
package com.galrenex.lifeguardian.business.record.medical.model;

public class MedicalMsgBean {


    /**
     * title : 心哟疼
     * visitingDate : 2018-01-04
     * departmentId : 29c73c3655624c9fb27eefdd0cbc4657
     * doctorDiagnosis : 阿斯顿
     * basicCondition : 阿斯顿发撒芳芳的的的的地方的的的的的的的的
     * hospital : 萨达撒
     * id : d2ecb4965080450f8122dc6ccb6834e1
     */

    private String title;
    private String visitingDate;
    /**
     * This field holds an identifier, not a department name.
     */
    private String departmentId;
    private String doctorDiagnosis;
    private String basicCondition;
    private String hospital;
    /**
     * The id is the only field this class has beyond AddMedicalMsgBean.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
