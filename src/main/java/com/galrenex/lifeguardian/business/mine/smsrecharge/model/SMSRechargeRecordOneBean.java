/*
 * Group header row for the recharge record list. It holds a time label, can expand to record
 * entries of type GetSMSRechargeRecordDataBean.DataBean, and reports item type 1 at level 0, which
 * makes the adapter render it with its TYPE_LEVEL_1 layout.
 */
package com.galrenex.lifeguardian.business.mine.smsrecharge.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SMSRechargeRecordOneBean extends AbstractExpandableItem<GetSMSRechargeRecordDataBean.DataBean> implements MultiItemEntity {

    private String oneTime;

    public String getOneTime() {
        return oneTime;
    }

    public void setOneTime(String oneTime) {
        this.oneTime = oneTime;
    }

    @Override
    public int getItemType() {
        // Equals SMSRechargeRcyAdapter.TYPE_LEVEL_1; the adapter picks both the layout and the
        // cast in convert from this value.
        return 1;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
