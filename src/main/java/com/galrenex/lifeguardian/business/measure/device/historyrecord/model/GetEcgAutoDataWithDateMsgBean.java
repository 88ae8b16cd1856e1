/*
 * Holds rhythmId, date, pageIndex, pageSize and terminalType, all strings with plain setters that
 * neither check nor convert. It has the same fields as the active-data message bean, plus
 * rhythmId.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

public class GetEcgAutoDataWithDateMsgBean {

    /**
     * This is the same type as AutoRecordBean.rhythmId in GetEcgWithDateDataBean, so a value read
     * there can be set here unchanged.
     */
    private String rhythmId;
    private String date;
    private String pageIndex;
    private String pageSize;
    private String terminalType;

    public String getRhythmId() {
        return rhythmId;
    }

    public void setRhythmId(String rhythmId) {
        this.rhythmId = rhythmId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }
}
