/*
 * Holds the image, description and price views of one item_health_products row for
 * HealthProductAdapter, looked up once when the holder is created so binding can set them
 * directly.
 */
package com.galrenex.lifeguardian.business.mall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;

/**
 * 注释 : 保健品商品列表的declare item_health_products
 */
class HealthProductViewHolder extends RecyclerView.ViewHolder {

    public final ImageView mImgProduct;
    public final TextView mTvProductDescribe;
    public final TextView mTvProductPrice;

    public HealthProductViewHolder(View itemView) {
        super(itemView);

        // These ids must exist in the inflated layout, or the fields stay null.
        mImgProduct = (ImageView) itemView.findViewById(R.id.img_health_product);
        mTvProductDescribe = (TextView) itemView.findViewById(R.id.tv_health_product_describe);
        mTvProductPrice = (TextView) itemView.findViewById(R.id.tv_health_product_price);
    }
}
