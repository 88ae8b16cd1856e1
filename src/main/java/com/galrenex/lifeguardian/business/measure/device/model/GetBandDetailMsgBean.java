/*
 * Holds the three request parameters for fetching band detail: type, withDate and terminalType,
 * each a String that is null until set.
 */
package com.galrenex.lifeguardian.business.measure.device.model;

/*
 *@文件名:今日手环详情接口请求上传所需参数对象
 */
    public class GetBandDetailMsgBean {

    private String type;
    /**
     * withDate is plain text; this class fixes no date format.
     */
    private String withDate;
    private String terminalType;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
