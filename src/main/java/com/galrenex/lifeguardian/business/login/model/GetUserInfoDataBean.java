/*
 * Wraps a list of UserInfoBean records under the field data; getData returns null until setData is
 * called.
 */
package com.galrenex.lifeguardian.business.login.model;

import java.util.List;

public class GetUserInfoDataBean {

    private List<UserInfoBean> data;

    public List<UserInfoBean> getData() {
        return data;
    }

    public void setData(List<UserInfoBean> data) {
        this.data = data;
    }
}
