/*
 * Stores the user's body measurements as one greenDAO row of strings tied to userId. Units are not
 * recorded, and the values need parsing before any calculation.
 */
package com.galrenex.lifeguardian.common.dao.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Body measurements of the logged-in user.
 */
@Entity
public class UserBodyFile {
    /**
     * A null id lets the database assign the key on insert.
     */
    @Id
    private Long id;
    private String userId;
    /**
     * Height and weight are text, e.g. "170" and "65", and nothing here checks that they are
     * numeric.
     */
    private String height;
    private String weight;
    /**
     * bust, waist and hip are stored as text in the same way as height and weight.
     */
    private String bust;
    private String waist;
    private String hip;

    /**
     * Takes the seven fields in declaration order.
     */
    public UserBodyFile(Long id, String userId, String height, String weight, String bust, String waist, String hip) {
        this.id = id;
        this.userId = userId;
        this.height = height;
        this.weight = weight;
        this.bust = bust;
        this.waist = waist;
        this.hip = hip;
    }

    /**
     * Leaves every field null.
     */
    public UserBodyFile() {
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

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBust() {
        return bust;
    }

    public void setBust(String bust) {
        this.bust = bust;
    }

    public String getWaist() {
        return waist;
    }

    public void setWaist(String waist) {
        this.waist = waist;
    }

    public String getHip() {
        return hip;
    }

    public void setHip(String hip) {
        this.hip = hip;
    }
}
