/*
 * Holds four strings about a person and an order: good_at, name, avatar and orderId. It is
 * Serializable and has only String fields, so Java serialization can write it as it is; every
 * field is null until set.
 */
package com.galrenex.lifeguardian.business.service.chat.model;

import java.io.Serializable;

public class User_Assess_View_DataBean implements Serializable {

    private String good_at;
    private String name;
    private String avatar;
    private String orderId;

    public String getGood_at() {
        return good_at;
    }

    public void setGood_at(String good_at) {
        this.good_at = good_at;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
