/*
 * Request body for the health-range query; GetHealthAreaPresenter sets getType to the string "0".
 */
package com.galrenex.lifeguardian.business.login.model;

public class GetHealthAreaMsgBean {

    /**
     * getType : 0
     */

    private String getType;

    public String getGetType() {
        return getType;
    }

    public void setGetType(String getType) {
        this.getType = getType;
    }
}
