/*
 * Lists the diet entries of the home section, with each row showing type name, food name and
 * weight. The draggable base class allows drag and swipe once the caller enables them.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.presenter;

import android.content.Context;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.record.healthdiary.model.AddDietRcyBean;

import java.util.List;

/**
 * 功能：饮食记录集合：首页部分
 */

public class AddDietRcyAdapter extends BaseItemDraggableAdapter<AddDietRcyBean, BaseViewHolder> {
    private Context context;


    public AddDietRcyAdapter(Context context, int contentView, List<AddDietRcyBean> data) {
        super(contentView, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddDietRcyBean item) {
        // setText returns the holder, so the three calls can be chained; each value is shown as
        // given, with no formatting.
        helper.setText(R.id.tvTypeName, item.getTypeName())
                .setText(R.id.tvFoodName, item.getFoodName())
                .setText(R.id.tvWeight, item.getFoodWeight());
    }
}
