/*
 * Request body for fetching ECG data, holding two conditions, a date string and a terminal type
 * string, both null until their setters run.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

/**
* @role 获取心电数据 条件 请求数据的bean
*/
public class GetEcgWithDateMsgBean {

    /**
     * 日期
     */
    private String date;
    /**
     * 设备类型
     */
    private String terminalType;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }
}
