/*
 * Extends BasePagingMsgBean with two string fields, type and code, each null until its setter runs
 * and returned exactly as stored.
 */
package com.galrenex.lifeguardian.business.order.model;

import com.galrenex.lifeguardian.base.BasePagingMsgBean;

public class ListOrderWithConditionMsgBean extends BasePagingMsgBean {

    private String type;
    private String code;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
