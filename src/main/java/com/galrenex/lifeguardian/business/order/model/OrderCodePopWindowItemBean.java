/*
 * Holds a code, a codeName string and a select flag for one item; select defaults to false and
 * changes only through setSelect.
 */
package com.galrenex.lifeguardian.business.order.model;

public class OrderCodePopWindowItemBean {

    private String code;
    private String codeName;
    private boolean select;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
