/*
 * Stores four threshold values as strings in one greenDAO row, for each user and health parameter.
 */
package com.galrenex.lifeguardian.common.dao.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Rank thresholds of one health parameter for a user, as the server sends them in commonHealthArea.
 */
@Entity
public class HearthArea {
    /**
     * A null id lets the database assign the key on insert.
     */
    @Id
    private Long id;
    /**
     * Rows are scoped to a user, so the same param can appear under several users.
     */
    private String userId;
    private String param;
    /**
     * The thresholds are kept as text and must be parsed before comparison; unlike
     * HealthDescription, there is no normal column.
     */
    private String less;
    private String min;
    private String max;
    private String more;

    /**
     * Takes the fields in declaration order.
     */
    public HearthArea(Long id, String userId, String param, String less, String min, String max, String more) {
        this.id = id;
        this.userId = userId;
        this.param = param;
        this.less = less;
        this.min = min;
        this.max = max;
        this.more = more;
    }

    /**
     * Leaves every field null.
     */
    public HearthArea() {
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

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getLess() {
        return less;
    }

    public void setLess(String less) {
        this.less = less;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }
}
