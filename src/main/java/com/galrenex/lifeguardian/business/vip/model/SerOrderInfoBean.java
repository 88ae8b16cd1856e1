/*
 * Holds a user id, a business id and a service-package id for an order; nothing checks them, and
 * any field left unset stays null.
 */
package com.galrenex.lifeguardian.business.vip.model;

public class SerOrderInfoBean {
    //userId
    private String businessUserId;
    private String businessId;
    //服务包Id
    private String comboId;

    public SerOrderInfoBean(){

    }

    /**
     * Fills only comboId; the two business ids still need their setters.
     */
    public SerOrderInfoBean(String comboId){
        this.comboId=comboId;
    }


    public String getBusinessdId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessUserId() {
        return businessUserId;
    }

    public void setBusinessUserId(String businessUserId) {
        this.businessUserId = businessUserId;
    }

    public String getComboId() {
        return comboId;
    }

    public void setComboId(String comboId) {
        this.comboId = comboId;
    }
}
