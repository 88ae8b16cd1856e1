/*
 * Data holder for one popup list row: a display name, an id, a number string and a selection flag
 * that the popup adapters read when binding and that callers set to mark a choice.
 */
package com.galrenex.lifeguardian.customview.popwindow.model;

public class Rcy_Popup_Bean {
    private boolean isSelect;
    private String rcy_name;
    private String rcy_id;
    private String rcy_number;

    public String getRcy_number() {
        return rcy_number;
    }

    public void setRcy_number(String rcy_number) {
        this.rcy_number = rcy_number;
    }

    /**
     * isSelect() and getSelect() return the same field; the adapters call getSelect().
     */
    public boolean isSelect() {
        return isSelect;
    }

    public String getRcy_name() {
        return rcy_name;
    }

    public void setRcy_name(String rcy_name) {
        this.rcy_name = rcy_name;
    }

    public String getRcy_id() {
        return rcy_id;
    }

    public void setRcy_id(String rcy_id) {
        this.rcy_id = rcy_id;
    }

    public boolean getSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
