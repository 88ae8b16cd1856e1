/*
 * Request bean for the tag step, carrying the user's chosen hobbies as a list of strings on top of
 * BaseMsgBean.
 */
package com.galrenex.lifeguardian.business.regist.model;

import com.galrenex.lifeguardian.base.BaseMsgBean;

import java.util.List;

/**
 * @Description 补全标签信息
 */
public class MarkMsgBean extends BaseMsgBean {

    private List<String> userHobby;

    public List<String> getUserHobby() {
        return userHobby;
    }

    public void setUserHobby(List<String> userHobby) {
        this.userHobby = userHobby;
    }

}
