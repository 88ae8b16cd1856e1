/*
 * Adapts one OrderGoods to an order-list row. getView inflates item_order_in and fills its two
 * text views from the goods. The row reports itself clickable, so MyAdapter makes the frame that
 * holds it clickable.
 */
package com.galrenex.lifeguardian.business.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.main.OrderContent;
import com.galrenex.lifeguardian.business.main.model.OrderGoods;

/**
 * 注释 : 全部订单的中间 (one good of an order: its name and SN)
 */
public class ItemOrderIn implements OrderContent {
    private OrderGoods mGoods;

    public ItemOrderIn(OrderGoods goods) {
        mGoods = goods;
    }

    @Override
    public int getLayout() {
        return R.layout.item_order_in;
    }

    @Override
    public boolean isClickAble() {
        return true;
    }

    @Override
    public View getView(Context mContext, View convertView, LayoutInflater inflater) {
        // A new view is inflated with no parent on each call, and convertView and the inflater
        // argument go unused; MyAdapter adds the result to its own frame.
        View view = LayoutInflater.from(mContext).inflate(getLayout(), null);
        ((TextView) view.findViewById(R.id.tv_order_goods_name)).setText(mGoods.getGoodName());
        ((TextView) view.findViewById(R.id.tv_order_goods_sn)).setText(mGoods.getGoodSn());
        return view;
    }
}
