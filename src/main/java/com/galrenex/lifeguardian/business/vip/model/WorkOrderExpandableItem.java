/*
 * Top-level group row of an expandable list, showing an item name and an appointment date, with
 * the work orders it wraps added as sub items through the inherited addSubItem.
 */
package com.galrenex.lifeguardian.business.vip.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 《扩展列表的一级实体类》
 */

public class WorkOrderExpandableItem<T> extends AbstractExpandableItem<T> implements MultiItemEntity {

    private String comboItemName;
    private String appointDate;


    public String getComboItemName() {
        return comboItemName;
    }

    public void setComboItemName(String comboItemName) {
        this.comboItemName = comboItemName;
    }

    public String getAppointDate() {
        return appointDate;
    }

    public void setAppointDate(String appointDate) {
        this.appointDate = appointDate;
    }

    @Override
    public int getLevel() {
        // Always level 0, the first tier of the expandable list.
        return 0;
    }

    @Override
    public int getItemType() {
        // A single view type, 0, is used for every group row.
        return 0;
    }
}
