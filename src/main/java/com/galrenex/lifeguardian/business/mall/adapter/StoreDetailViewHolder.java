/*
 * Holds the goods image, description and price views of one item_mall_store_detail row for
 * StoreDetailAdapter, looked up once at creation so binding can set them directly.
 */
package com.galrenex.lifeguardian.business.mall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;

/**
 * 注释 : 保健品商店详情的declare item_mall_store_detail
 */
class StoreDetailViewHolder extends RecyclerView.ViewHolder {

    public final ImageView imgStoreGoods;
    public final TextView tvStoreGoodsDescribe;
    public final TextView tvStoreGoodsPrice;

    public StoreDetailViewHolder(View itemView) {
        super(itemView);

        // Each id must be in the inflated layout, or the field is null.
        imgStoreGoods = (ImageView) itemView.findViewById(R.id.img_store_goods);
        tvStoreGoodsDescribe = (TextView) itemView.findViewById(R.id.tv_store_goods_describe);
        tvStoreGoodsPrice = (TextView) itemView.findViewById(R.id.tv_store_goods_price);
    }
}
