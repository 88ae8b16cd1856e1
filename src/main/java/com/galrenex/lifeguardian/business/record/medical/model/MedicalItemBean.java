/*
 * Holds one medical record as a list item: its title, visiting date, condition and id. It has
 * plain accessors and no defaults, so every getter returns null until its setter is called.
 */
package com.galrenex.lifeguardian.business.record.medical.model;

/**
 * 病例item实体类
 */
public class MedicalItemBean {

    /**
     * title : 乳腺癌内分泌治疗
     * visitingDate : 2017-11-13
     * basicCondition : 化疗
     * id : e110beee-01b0-4b47-9eab-a9b8578e9b67
     */

    private String title;       //乳腺癌内分泌治疗---病例title
    private String visitingDate;//就诊时间
    private String basicCondition; //病情描述
    /**
     * The id is kept as an opaque String and not parsed anywhere here.
     */
    private String id;          //10d20196-4cbe-4a95-8a3d-2929c59fd600


    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setBasicCondition(String basicCondition) {
        this.basicCondition = basicCondition;
    }

    public String getBasicCondition() {
        return basicCondition;
    }

    public void setVisitingDate(String visitingDate) {
        this.visitingDate = visitingDate;
    }

    public String getVisitingDate() {
        return visitingDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
