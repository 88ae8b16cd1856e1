/*
 * A date header in the two-level diet list whose children are DietDateBean entries. The expandable
 * base class holds the children and the expanded flag that DietRecordAdapter reads on each click.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galrenex.lifeguardian.business.record.healthdiary.presenter.DietRecordAdapter;

/**
 * 功能：一级条目
 */

public class DietDateLevelOneBean extends AbstractExpandableItem<DietDateBean> implements MultiItemEntity{
    public String recordDate;
    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    @Override
    public int getItemType() {
        return DietRecordAdapter.TYPE_LEVEL_1;
    }

    /**
     * Level 0 places the header above its children in the expandable tree.
     */
    @Override
    public int getLevel() {
        return 0;
    }

}
