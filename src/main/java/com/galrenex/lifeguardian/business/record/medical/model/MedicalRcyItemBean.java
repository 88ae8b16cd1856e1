/*
 * Flat row model for a medical record list. It has the same id, title, basicCondition and
 * visitingDate fields as MedicalRecordsListDataBean.DataBean, plus name, sex and age. All seven
 * are strings that the getters return exactly as set.
 */
package com.galrenex.lifeguardian.business.record.medical.model;

public class MedicalRcyItemBean {

    private String id;
    private String title;
    private String basicCondition;
    private String visitingDate;
    private String name;
    /**
     * sex and age are stored as text; nothing here derives age from any date or maps sex to a
     * fixed value.
     */
    private String sex;
    private String age;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }
}
