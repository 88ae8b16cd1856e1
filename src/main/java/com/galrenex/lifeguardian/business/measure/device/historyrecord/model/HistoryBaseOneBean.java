/*
 * Generic first-level group row for expandable history lists: it carries a oneTime string, reports
 * item type 1 and level 0, and keeps child items of type T in AbstractExpandableItem's sub-item
 * list.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
* @role 历史记录中的基本一级Bean
*/

public class HistoryBaseOneBean<T> extends AbstractExpandableItem<T> implements MultiItemEntity {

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

    /**
     * 必须复写getLevel()方法
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
