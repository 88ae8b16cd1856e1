/*
 * Stores one consult expert as a greenDAO row: the hx user name, display details and a long
 * residue value. All the details are strings, and residue is the only numeric column besides the
 * key.
 */
package com.galrenex.lifeguardian.common.dao.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A consult expert by hx user name and the time (seconds) of the last service deduction.
 */
@Entity
public class TotalSerTimes {
    /**
     * A null id lets the database assign the key on insert; the expert is named by
     * huanxinUserName, not by id.
     */
    @Id
    private Long id;
    private String huanxinUserName;
    private String realName;
    private String expertField;
    private String orgName;
    private String photo;
    /**
     * A free-form type string whose values are not defined here.
     */
    private String type;
    /**
     * A long, so second counts beyond the int range fit; it is 0 when the no-argument constructor
     * is used.
     */
    private long residue;

    /**
     * Takes the eight fields in declaration order.
     */
    public TotalSerTimes(Long id, String huanxinUserName, String realName, String expertField, String orgName, String photo, String type, long residue) {
        this.id = id;
        this.huanxinUserName = huanxinUserName;
        this.realName = realName;
        this.expertField = expertField;
        this.orgName = orgName;
        this.photo = photo;
        this.type = type;
        this.residue = residue;
    }

    /**
     * Leaves residue 0 and every other field null.
     */
    public TotalSerTimes() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHuanxinUserName() {
        return huanxinUserName;
    }

    public void setHuanxinUserName(String huanxinUserName) {
        this.huanxinUserName = huanxinUserName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getExpertField() {
        return expertField;
    }

    public void setExpertField(String expertField) {
        this.expertField = expertField;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getResidue() {
        return residue;
    }

    public void setResidue(long residue) {
        this.residue = residue;
    }
}
