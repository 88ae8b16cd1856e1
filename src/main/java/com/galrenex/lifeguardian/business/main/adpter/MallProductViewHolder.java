/*
 * Holds the image, description and price views of one mall product row. They are looked up once
 * when the holder is created, so binding does no findViewById calls.
 */
package com.galrenex.lifeguardian.business.main.adpter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;

class MallProductViewHolder extends RecyclerView.ViewHolder {

    public final ImageView mIvProduct;
    public final TextView mTvProduct;
    public final TextView mTvProductPrice;

    public MallProductViewHolder(View itemView) {
        super(itemView);
        mIvProduct = (ImageView) itemView.findViewById(R.id.iv_mall_product);
        mTvProduct = (TextView) itemView.findViewById(R.id.tv_mall_product);
        mTvProductPrice = (TextView) itemView.findViewById(R.id.tv_mall_product_price);
    }
}
