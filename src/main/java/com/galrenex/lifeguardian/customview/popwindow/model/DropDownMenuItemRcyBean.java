package com.galrenex.lifeguardian.customview.popwindow.model;

/**
 * One row of a drop-down menu list: its name, whether it is the selected row, and the sort value
 * it stands for.
 */
public class DropDownMenuItemRcyBean {
    private String name;
    private boolean select;
    private String sortValue;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getSortValue() {
        return sortValue;
    }
}
