/*
 * Pairs a serveGroupId with a code string; both are set and read through plain accessors with no
 * checks or defaults.
 */
package com.galrenex.lifeguardian.business.service.chat.model;

/**
 *
 * Description 服务消息
 */

public class QrMsgBean {

    private String serveGroupId;
    private String code;

    public String getServeGroupId() {
        return serveGroupId;
    }

    public void setServeGroupId(String serveGroupId) {
        this.serveGroupId = serveGroupId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
