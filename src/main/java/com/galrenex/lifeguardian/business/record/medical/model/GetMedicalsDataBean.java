/*
 * Response for medical records, nested three levels: data holds records, each record holds a
 * course list, and each course holds an img list. Nothing is computed; a reader walks data, then
 * each record's course, then each course's img. Any of these lists is null when never set. The
 * setters keep the list reference they are given, so the caller's later changes show through the
 * getters.
 */
package com.galrenex.lifeguardian.business.record.medical.model;

import com.galrenex.lifeguardian.business.record.bean.ImgBean;
import java.util.List;

public class GetMedicalsDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String departments;
        private String hospital;
        /**
         * The record's visitingDate and each CourseBean's visitingDate are separate fields;
         * setting one never changes the other.
         */
        private String visitingDate;
        private String doctorDiagnosis;
        private String basicCondition;
        /**
         * A record's course steps; their order is that of the list that was set.
         */
        private List<CourseBean> course;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDepartments() {
            return departments;
        }

        public void setDepartments(String departments) {
            this.departments = departments;
        }

        public String getHospital() {
            return hospital;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public String getVisitingDate() {
            return visitingDate;
        }

        public void setVisitingDate(String visitingDate) {
            this.visitingDate = visitingDate;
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

        public List<CourseBean> getCourse() {
            return course;
        }

        public void setCourse(List<CourseBean> course) {
            this.course = course;
        }

        /**
         * One course step of a record, with its own id, type, date, remark and images. It has the
         * same five fields as MedicalCourseMsgBean, which adds medicalId.
         */
        public static class CourseBean {

            private String id;
            /**
             * courseType is free text here; nothing limits it to a fixed set of values.
             */
            private String courseType;
            private String visitingDate;
            private String remark;
            /**
             * ImgBean is the shared image type also used by MedicalCourseMsgBean and
             * PhysicalsMsgBean.
             */
            private List<ImgBean> img;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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
    }
}
