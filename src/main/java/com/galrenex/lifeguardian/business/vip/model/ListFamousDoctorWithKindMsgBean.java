/*
 * Extends the paging request with one extra field, proKindName, a kind name sent alongside the
 * inherited page settings; it stays null until set.
 */
package com.galrenex.lifeguardian.business.vip.model;

import com.galrenex.lifeguardian.base.BasePagingMsgBean;

public class ListFamousDoctorWithKindMsgBean extends BasePagingMsgBean {

    private String proKindName;

    public String getProKindName() {
        return proKindName;
    }

    public void setProKindName(String proKindName) {
        this.proKindName = proKindName;
    }
}
