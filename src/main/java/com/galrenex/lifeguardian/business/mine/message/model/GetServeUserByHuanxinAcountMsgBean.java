/*
 * Carries a lookup request with two separate string lists, group ids and user names. Either list
 * is null until set, and nothing here keeps their positions paired.
 */
package com.galrenex.lifeguardian.business.mine.message.model;

import java.util.List;

public class GetServeUserByHuanxinAcountMsgBean {

    private List<String> huanxinGroupIds;
    private List<String> huanxinUserNames;

    public List<String> getHuanxinGroupIds() {
        return huanxinGroupIds;
    }

    public void setHuanxinGroupIds(List<String> huanxinGroupIds) {
        this.huanxinGroupIds = huanxinGroupIds;
    }

    public List<String> getHuanxinUserNames() {
        return huanxinUserNames;
    }

    public void setHuanxinUserNames(List<String> huanxinUserNames) {
        this.huanxinUserNames = huanxinUserNames;
    }
}
