/*
 * Caches a chat user's display name and avatar url as one greenDAO row, with the hx id string kept
 * apart from the numeric key.
 */
package com.galrenex.lifeguardian.common.dao.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Name and avatar url of a chat user, by hx id.
 */
@Entity
public class ImUserInfo {
    /**
     * A null id lets the database assign the key on insert; it is unrelated to userHxId.
     */
    @Id
    private Long id;
    private String userHxId;
    private String name;
    private String url;

    public ImUserInfo(Long id, String userHxId, String name, String url) {
        this.id = id;
        this.userHxId = userHxId;
        this.name = name;
        this.url = url;
    }

    /**
     * Leaves every field null.
     */
    public ImUserInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserHxId() {
        return userHxId;
    }

    public void setUserHxId(String userHxId) {
        this.userHxId = userHxId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
