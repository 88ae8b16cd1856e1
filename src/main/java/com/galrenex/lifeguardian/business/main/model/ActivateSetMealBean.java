/*
 * Request body holding a combo id and a business id as strings; each setter returns this, so calls
 * can be chained, as in new ActivateSetMealBean().setComboId("1").setBusinessId("1").
 */
package com.galrenex.lifeguardian.business.main.model;

public class ActivateSetMealBean {

    /**
     * comboId : 1
     * businessId : 1
     */

    public String comboId;
    public String businessId;

    public String getComboId() {
        return comboId;
    }

    public ActivateSetMealBean setComboId(String comboId) {
        this.comboId = comboId;
        return this;
    }

    public String getBusinessId() {
        return businessId;
    }

    public ActivateSetMealBean setBusinessId(String businessId) {
        this.businessId = businessId;
        return this;
    }
}
