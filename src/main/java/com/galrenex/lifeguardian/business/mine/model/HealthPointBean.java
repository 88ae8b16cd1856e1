/*
 * Holds one health score: the evaluation date, the point value, a status, a suggestion, and a
 * detail object of five strings. It is the type that GetHealthPointDataBean wraps in each entry.
 */
package com.galrenex.lifeguardian.business.mine.model;

public class HealthPointBean {

    private String evaluationDate;
    /**
     * point is text, so it must be parsed before ordering or sums: as strings,
     * "100".compareTo("90") is negative.
     */
    private String point;
    private String status;
    private String suggest;
    /**
     * Typed as the nested DataBean below, which is a different class from the DataBean types in
     * the reply wrappers despite the shared simple name.
     */
    private DataBean detail;

    public String getEvaluationDate() {
        return evaluationDate;
    }

    public void setEvaluationDate(String evaluationDate) {
        this.evaluationDate = evaluationDate;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public DataBean getDetail() {
        return detail;
    }

    public void setDetail(DataBean detail) {
        this.detail = detail;
    }

    /**
     * Five independent strings; none is required, so any of them may be null.
     */
    public static class DataBean {

        private String basic;
        private String vitalSign;
        private String measure;
        private String physique;
        private String healthStatus;

        public String getBasic() {
            return basic;
        }

        public void setBasic(String basic) {
            this.basic = basic;
        }

        public String getVitalSign() {
            return vitalSign;
        }

        public void setVitalSign(String vitalSign) {
            this.vitalSign = vitalSign;
        }

        public String getMeasure() {
            return measure;
        }

        public void setMeasure(String measure) {
            this.measure = measure;
        }

        public String getPhysique() {
            return physique;
        }

        public void setPhysique(String physique) {
            this.physique = physique;
        }

        public String getHealthStatus() {
            return healthStatus;
        }

        public void setHealthStatus(String healthStatus) {
            this.healthStatus = healthStatus;
        }
    }
}
