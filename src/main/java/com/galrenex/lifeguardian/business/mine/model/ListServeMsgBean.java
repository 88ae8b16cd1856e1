package com.galrenex.lifeguardian.business.mine.model;

import com.galrenex.lifeguardian.base.BasePagingMsgBean;

/**
 * Paging request for the user's services of one type code.
 */
public class ListServeMsgBean extends BasePagingMsgBean {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
