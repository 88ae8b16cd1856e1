/*
 * Adds one string, l1, to the paging fields inherited from BasePagingMsgBean; l1 is null until
 * set.
 */
package com.galrenex.lifeguardian.business.vip.model;

import com.galrenex.lifeguardian.base.BasePagingMsgBean;

public class ComPackageLv1MsgBean extends BasePagingMsgBean {

    private String l1;

    public String getL1() {
        return l1;
    }

    public void setL1(String l1) {
        this.l1 = l1;
    }
}
