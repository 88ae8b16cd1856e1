/*
 * Keeps a user's health evaluation as one greenDAO row: the score, a status code, a suggestion and
 * five descriptive texts, one per assessed part. Every value except id and status is a string, so
 * the score in point must be parsed before any arithmetic.
 */
package com.galrenex.lifeguardian.common.dao.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The user's latest health score with its per-part descriptions.
 */
@Entity
public class HealthPoint {
    /**
     * A null id lets the database assign the key on insert.
     */
    @Id
    private Long id;
    /**
     * Ties the row to its user; nothing in the entity prevents several rows for the same user.
     */
    private String userId;
    private String evaluationDate;
    /**
     * The score as text, e.g. "85"; parse it first, since no numeric copy is kept.
     */
    private String point;
    /**
     * An int code whose values are not defined in this class; it is 0 when the no-argument
     * constructor is used.
     */
    private int status;
    private String suggest;
    private String basic;
    private String vitalSign;
    private String measure;
    private String physique;
    private String healthStatus;

    /**
     * Takes all eleven fields in declaration order; status is the only primitive argument.
     */
    public HealthPoint(Long id, String userId, String evaluationDate, String point, int status, String suggest, String basic, String vitalSign, String measure, String physique, String healthStatus) {
        this.id = id;
        this.userId = userId;
        this.evaluationDate = evaluationDate;
        this.point = point;
        this.status = status;
        this.suggest = suggest;
        this.basic = basic;
        this.vitalSign = vitalSign;
        this.measure = measure;
        this.physique = physique;
        this.healthStatus = healthStatus;
    }

    /**
     * Leaves status 0 and every other field null.
     */
    public HealthPoint() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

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
