/*
 * Carries a package id, an item id within it, an appointment date string and a user remark, each a
 * nullable String with plain accessors.
 */
package com.galrenex.lifeguardian.business.vip.model;

public class AddWorkOrderMsgBean {

    //项目id
    private String comboItemId;
    private String appoinDate;
    private String userRemark;
    //服务包id
    private String comboId;

    public String getComboItemId() {
        return comboItemId;
    }

    public void setComboItemId(String comboItemId) {
        this.comboItemId = comboItemId;
    }

    public String getAppoinDate() {
        return appoinDate;
    }

    public void setAppoinDate(String appoinDate) {
        this.appoinDate = appoinDate;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public String getComboId() {
        return comboId;
    }

    /**
     * Unlike the other setters this one returns the bean, so it can start a chain such as new
     * AddWorkOrderMsgBean().setComboId(id).
     */
    public AddWorkOrderMsgBean setComboId(String comboId) {
        this.comboId = comboId;
        return this;
    }
}
