/*
 * Top-tier row of an expandable, multi-type list: its SportRcyBean children come through
 * AbstractExpandableItem, and it carries one energy string for the group.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galrenex.lifeguardian.business.record.healthdiary.presenter.SportRecordMultiAdapter;

public class SportDateLevelOneBean extends AbstractExpandableItem<SportRcyBean> implements MultiItemEntity {

    private String energy;

    @Override
    public int getItemType() {
        // The multi-type adapter chooses this row's layout from this constant.
        return SportRecordMultiAdapter.TYPE_LEVEL_1;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public String getEnergy() {
        return energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }
}
