/*
 * Single-layout list adapter for package-code coupons. For each PackageCodeBean.DataBean.Entity,
 * convert fills in the name, price and validity text, and it picks one of three red-envelope
 * backgrounds from the row's position. Items of any other type are bound without changes.
 */
package com.galrenex.lifeguardian.business.coupon.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.coupon.model.PackageCodeBean;

import java.util.List;

public class GetCouponAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public GetCouponAdapter(@Nullable List<T> data) {
        super(R.layout.item_get_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // The background is set only for package-code entities, before their text is filled in.
        if (item instanceof PackageCodeBean.DataBean.Entity) {
            setCouponBackground(helper.getLayoutPosition(), helper);
            PackageCodeBean.DataBean.Entity entity = (PackageCodeBean.DataBean.Entity) item;
            helper.setText(R.id.tv_coupon_name, entity.getName());
            // Price and validity get fixed Chinese label prefixes, and the price also gets a yuan
            // sign.
            helper.setText(R.id.tv_coupon_price, "价值: ￥" + entity.getPrice());
            helper.setText(R.id.tv_coupon_time, "有限期: " + entity.getTermOfValidity());
        }
    }


    /**
     * Cycles through the backgrounds by layout position modulo 3: positions 0, 3 and 6 get
     * red_envelopes1, 4 gets red_envelopes2 and 5 gets red_envelopes3.
     */
    private void setCouponBackground(int position, BaseViewHolder helper) {
        // A negative position such as -1 gives a remainder of -1, which matches no case, so no
        // background is set.
        switch (position % 3) {
            case 0:
                helper.setImageDrawable(R.id.iv_bg, ContextCompat.getDrawable(mContext, R.drawable.red_envelopes1));
                break;
            case 1:
                helper.setImageDrawable(R.id.iv_bg, ContextCompat.getDrawable(mContext, R.drawable.red_envelopes2));
                break;
            case 2:
                helper.setImageDrawable(R.id.iv_bg, ContextCompat.getDrawable(mContext, R.drawable.red_envelopes3));
                break;
        }
    }
}
