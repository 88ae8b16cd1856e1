/*
 * Response wrapper whose data list holds DataBean entries, each carrying two string flags,
 * firstModify and oauthLogin, kept unparsed.
 */
package com.galrenex.lifeguardian.business.mine.setting.model;

import java.util.List;

public class UserLoginTypeResponseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the data list; both fields stay strings, so callers have to interpret their
     * values themselves.
     */
    public static class DataBean {

        private String firstModify;
        private String oauthLogin;

        public String getFirstModify() {
            return firstModify;
        }

        public void setFirstModify(String firstModify) {
            this.firstModify = firstModify;
        }

        public String getOauthLogin() {
            return oauthLogin;
        }

        public void setOauthLogin(String oauthLogin) {
            this.oauthLogin = oauthLogin;
        }
    }
}
