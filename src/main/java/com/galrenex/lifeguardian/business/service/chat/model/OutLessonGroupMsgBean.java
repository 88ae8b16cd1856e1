/*
 * Carries one serveGroupId string through plain accessors, with no validation.
 */
package com.galrenex.lifeguardian.business.service.chat.model;

public class OutLessonGroupMsgBean {

    private String serveGroupId;

    public String getServeGroupId() {
        return serveGroupId;
    }

    public void setServeGroupId(String serveGroupId) {
        this.serveGroupId = serveGroupId;
    }
}
