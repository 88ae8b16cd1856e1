/*
 * Adds a single value string to the paging fields inherited from BasePagingMsgBean; value is null
 * until setValue runs.
 */
package com.galrenex.lifeguardian.business.vip.model;

import com.galrenex.lifeguardian.base.BasePagingMsgBean;

public class SearchDoctorMsgBean extends BasePagingMsgBean {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
