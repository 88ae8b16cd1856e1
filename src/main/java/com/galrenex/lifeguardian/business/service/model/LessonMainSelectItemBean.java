/*
 * Holds one selectable item: a select flag plus code, area and text strings, with plain getters
 * and setters.
 */
package com.galrenex.lifeguardian.business.service.model;

public class LessonMainSelectItemBean {

    /**
     * Defaults to false; its getter is named getSelect, not isSelect.
     */
    private boolean select;
    private String code;
    private String area;
    private String text;

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
