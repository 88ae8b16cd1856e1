/*
 * Holds one food-type row for the add-diet left list: its display name, and a flag that the left
 * adapter reads to choose a grey or a white background.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.model;

/**
 * 功能：添加饮食点击食物类型
 */

public class AddDietDetailLeftRcyBean {
    private boolean isChangeColor;
    private String typeName;

    public boolean getChangeColor() {
        return isChangeColor;
    }

    public void setChangeColor(boolean changeColor) {
        isChangeColor = changeColor;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
