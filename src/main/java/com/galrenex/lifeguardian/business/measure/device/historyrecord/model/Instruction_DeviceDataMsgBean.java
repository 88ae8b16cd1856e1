/*
 * Carries paging and filter values for a device data request: page index and size, a withDate
 * value and a terminal type. All four are strings set one by one, with no defaults or checks.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

public class Instruction_DeviceDataMsgBean {

    /**
     * Kept as a String, so the number format is whatever the caller passes.
     */
    private String pageIndex;
    private String pageSize;
    private String withDate;
    private String terminalType;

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

    public String getWithDate() {
        return withDate;
    }

    public void setWithDate(String withDate) {
        this.withDate = withDate;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }
}
