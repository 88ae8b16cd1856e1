/*
 * Binds service package entries to rows that show a name, a description, the current price, a
 * struck-through original price and a photo. Each row's detail button is also registered for
 * child-click handling. Items of any other type are skipped, so their rows get no binding at all.
 */
package com.galrenex.lifeguardian.business.vip.adapter;

import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.vip.model.RcySerPackageListBean;
import com.tool.util.glide.GlideImageLoader;

import java.util.List;

public class SerPackageListAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public SerPackageListAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (item instanceof RcySerPackageListBean.DataEntity){
            RcySerPackageListBean.DataEntity entity= (RcySerPackageListBean.DataEntity) item;
            // addOnClickListener routes taps on the detail button to the adapter's child-click
            // listener, so the host can tell them apart from a tap on the whole row.
            helper.addOnClickListener(R.id.btn_serviceDetail);
            helper.setText(R.id.tv_serviceName,entity.getName());
            helper.setText(R.id.tv_serviceDesc,entity.getRemark());
            helper.setText(R.id.tv_currentPrice,entity.getPrice());
            TextView tvOriginalPrice = helper.getView(R.id.tv_originalPrice);
            tvOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//文字中间绘制一道横线
            // The original price gets a label prefix. setPaintFlags replaces every flag, which is
            // why anti-aliasing is set together with strike-through.
            tvOriginalPrice.setText("原价:"+entity.getoPrice());
            ImageView iv= helper.getView(R.id.iv_service);
            GlideImageLoader.getInstance().displayImage(MyApplication.getInstance(),iv,entity.getPhoto(),
                    ContextCompat.getDrawable(MyApplication.getInstance(),R.drawable.home_taocan_img4));
        }
    }
}
