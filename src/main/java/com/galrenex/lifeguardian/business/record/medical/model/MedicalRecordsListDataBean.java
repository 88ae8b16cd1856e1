/*
 * Response wrapper whose data list holds summary entries of id, title, basicCondition and
 * visitingDate. GetMedicalsDataBean.DataBean has the fuller record, with hospital, diagnosis and
 * courses, but it has no id field, so the id comes from entries like these.
 */
package com.galrenex.lifeguardian.business.record.medical.model;

import java.util.List;

public class MedicalRecordsListDataBean {

    /**
     * Null when never set; an empty list and a null list are different states for a reader.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * String id; GetMedicalMsgBean holds its id as an int, so moving between the two needs a
         * conversion.
         */
        private String id;
        private String title;
        private String basicCondition;
        private String visitingDate;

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

        public String getBasicCondition() {
            return basicCondition;
        }

        public void setBasicCondition(String basicCondition) {
            this.basicCondition = basicCondition;
        }

        public String getVisitingDate() {
            return visitingDate;
        }

        public void setVisitingDate(String visitingDate) {
            this.visitingDate = visitingDate;
        }
    }
}
