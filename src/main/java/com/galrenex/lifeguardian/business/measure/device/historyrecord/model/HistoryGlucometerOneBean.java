/*
 * Group row for glucometer history, like HistoryBaseOneBean but with children fixed to
 * HistoryGlucometerRcyBean. It carries a oneTime string, reports item type 1 and sits at
 * expandable level 0.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HistoryGlucometerOneBean extends AbstractExpandableItem<HistoryGlucometerRcyBean> implements MultiItemEntity{
    private String oneTime;

    public String getOneTime() {
        return oneTime;
    }

    public void setOneTime(String oneTime) {
        this.oneTime = oneTime;
    }


    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
