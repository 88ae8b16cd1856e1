/*
 * Same shape as MedicalMainMsgBean: BasePagingMsgBean plus a userId string, which is null until
 * setUserId is called.
 */
package com.galrenex.lifeguardian.business.main.model;

import com.galrenex.lifeguardian.base.BasePagingMsgBean;

public class PhysicalMainMsgBean extends BasePagingMsgBean {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
