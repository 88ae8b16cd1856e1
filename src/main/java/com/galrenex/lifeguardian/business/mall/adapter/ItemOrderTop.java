/*
 * A fixed row that inflates item_order_top and carries no data, so every instance yields the same
 * view.
 */
package com.galrenex.lifeguardian.business.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.main.OrderContent;

/**
 * 注释 : 全部订单的顶部 (the head row of one order in the all-orders list)
 */
public class ItemOrderTop implements OrderContent {

    @Override
    public int getLayout() {
        return R.layout.item_order_top;
    }

    /**
     * MyAdapter passes this value to setClickable, so the frame holding this row takes no clicks.
     */
    @Override
    public boolean isClickAble() {
        return false;
    }

    @Override
    public View getView(Context mContext, View convertView, LayoutInflater inflater) {
        return LayoutInflater.from(mContext).inflate(getLayout(), null);
    }
}
