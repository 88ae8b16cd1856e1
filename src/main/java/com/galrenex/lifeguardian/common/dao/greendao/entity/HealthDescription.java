/*
 * Stores, for one health parameter named by param, a text to show for each of five ranks, as a
 * plain greenDAO entity with string columns and field accessors.
 */
package com.galrenex.lifeguardian.common.dao.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Description texts of one health parameter for each rank (less, min, normal, max, more).
 */
@Entity
public class HealthDescription {
    /**
     * A null id lets the database assign the key on insert.
     */
    @Id
    private Long id;
    private String param;
    private String less;
    /**
     * min, normal and max are texts here, not numeric bounds.
     */
    private String min;
    private String normal;
    private String max;
    private String more;

    /**
     * Takes the fields in declaration order: id, param, then the texts from less to more.
     */
    public HealthDescription(Long id, String param, String less, String min, String normal, String max, String more) {
        this.id = id;
        this.param = param;
        this.less = less;
        this.min = min;
        this.normal = normal;
        this.max = max;
        this.more = more;
    }

    /**
     * Leaves every field null.
     */
    public HealthDescription() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getNormal() {
        return normal;
    }

    public void setNormal(String normal) {
        this.normal = normal;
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
