/*
 * Holds one course entry linked to a medical record by medicalId. Apart from that link it has the
 * same id, courseType, visitingDate, remark and img fields as
 * GetMedicalsDataBean.DataBean.CourseBean. The two classes are unrelated types, so values move
 * between them only field by field.
 */
package com.galrenex.lifeguardian.business.record.medical.model;

import com.galrenex.lifeguardian.business.record.bean.ImgBean;
import java.util.List;

public class MedicalCourseMsgBean {

    private String id;
    /**
     * medicalId is the parent record's id; nothing here checks that it is set.
     */
    private String medicalId;
    private String courseType;
    private String visitingDate;
    private String remark;
    /**
     * setImg keeps the given list itself, so the caller's later changes to it show through getImg.
     */
    private List<ImgBean> img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMedicalId() {
        return medicalId;
    }

    public void setMedicalId(String medicalId) {
        this.medicalId = medicalId;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getVisitingDate() {
        return visitingDate;
    }

    public void setVisitingDate(String visitingDate) {
        this.visitingDate = visitingDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<ImgBean> getImg() {
        return img;
    }

    public void setImg(List<ImgBean> img) {
        this.img = img;
    }
}
