package com.galrenex.lifeguardian.base;

/**
 * Request bean of the paged lists: the page asked for (from 1) and its size. comboId and
 * comboItemId narrow a combo's lists to one item.
 */
public class BasePagingMsgBean extends BaseMsgBean {

    private int pageIndex;
    private int pageSize;
    private String comboId;
    private String comboItemId;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getComboId() {
        return comboId;
    }

    public void setComboId(String comboId) {
        this.comboId = comboId;
    }

    public String getComboItemId() {
        return comboItemId;
    }

    public void setComboItemId(String comboItemId) {
        this.comboItemId = comboItemId;
    }
}
