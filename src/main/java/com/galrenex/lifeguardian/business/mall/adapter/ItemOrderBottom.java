/*
 * Supplies the bottom row of an order in the all-orders list through the OrderContent contract:
 * its layout is item_order_bottom and it reports itself as clickable. getView inflates that layout
 * anew on each call from the given context, without a parent, and returns it; the convertView and
 * inflater arguments are not used.
 */
package com.galrenex.lifeguardian.business.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.main.OrderContent;

/**
 * 注释 : 全部订单的底部
 */
public class ItemOrderBottom implements OrderContent{



    @Override
    public int getLayout() {
        return R.layout.item_order_bottom;
    }

    @Override
    public boolean isClickAble() {
        return true;
    }

    @Override
    public View getView(Context mContext, View convertView, LayoutInflater inflater) {
        // With a null root, the layout_ attributes on the layout's root are not applied.
        View view = LayoutInflater.from(mContext).inflate(getLayout(), null);
        TextView tvMallOrderMore = (TextView) view.findViewById(R.id.tv_mall_order_more);
        ImageView ivMallOrderShare = (ImageView) view.findViewById(R.id.iv_mall_order_share);
        ImageView ivMallOrderDelete = (ImageView) view.findViewById(R.id.iv_mall_order_delete);
        TextView tvCancelOrder = (TextView) view.findViewById(R.id.tv_cancel_order);
        TextView tvCheckCarriage = (TextView) view.findViewById(R.id.tv_check_carriage);
        TextView tvPayMoney = (TextView) view.findViewById(R.id.tv_pay_money);
        return view;
    }
}
