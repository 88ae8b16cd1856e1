/*
 * Stores one value range per user, with the score given to that range, both as strings in a
 * greenDAO row.
 */
package com.galrenex.lifeguardian.common.dao.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Vital capacity score of a value range for a user, as the server sends them in vitalCapacityArea.
 */
@Entity
public class VitalCapacityArea {
    /**
     * A null id lets the database assign the key on insert.
     */
    @Id
    private Long id;
    private String userId;
    /**
     * The range is kept as one text value, so its bounds must be parsed out before a measurement
     * can be matched to it.
     */
    private String area;
    private String score;

    public VitalCapacityArea(Long id, String userId, String area, String score) {
        this.id = id;
        this.userId = userId;
        this.area = area;
        this.score = score;
    }

    public VitalCapacityArea() {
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
