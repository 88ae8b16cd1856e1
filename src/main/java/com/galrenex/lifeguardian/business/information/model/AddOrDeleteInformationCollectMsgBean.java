/*
 * Carries only an informationId; the bean holds no flag to choose between add and delete.
 */
package com.galrenex.lifeguardian.business.information.model;

public class AddOrDeleteInformationCollectMsgBean {

    private String informationId;

    public String getInformationId() {
        return informationId;
    }

    public void setInformationId(String informationId) {
        this.informationId = informationId;
    }
}
