/*
 * Immutable pair of a label string and an int image value for one selectable item, both set only
 * by the constructor.
 */
package com.galrenex.lifeguardian.business.mine.model;

public class HMDialogSelectTypeBean {

    private String itemText;
    private int itemImage;

    public String getItemText() {
        return itemText;
    }


    public int getItemImage() {
        return itemImage;
    }


    public HMDialogSelectTypeBean(String itemText, int itemImage) {
        this.itemText = itemText;
        this.itemImage = itemImage;
    }
}
