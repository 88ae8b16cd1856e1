/*
 * Holds a single huanxinUserName string through a getter and setter, with no validation or default
 * value.
 */
package com.galrenex.lifeguardian.business.service.chat.model;

public class GetConsultDataByServeUserHuanxinAccountMsgBean {

    private String huanxinUserName;


    public String getHuanxinUserName() {
        return huanxinUserName;
    }

    public void setHuanxinUserName(String huanxinUserName) {
        this.huanxinUserName = huanxinUserName;
    }
}
