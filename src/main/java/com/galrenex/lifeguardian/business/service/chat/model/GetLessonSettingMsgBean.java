/*
 * Carries one id string, null until set, with no validation in its setter.
 */
package com.galrenex.lifeguardian.business.service.chat.model;

public class GetLessonSettingMsgBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
