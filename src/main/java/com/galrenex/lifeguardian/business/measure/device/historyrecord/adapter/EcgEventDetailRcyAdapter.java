/*
 * Binds each ECG event detail bean to a row: its time and rate go into two text views, and its
 * image is loaded through the shared Glide-based loader with measure_pic as the placeholder
 * drawable. The image view is registered for child clicks so the adapter's owner can react to taps
 * on it.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.EcgEventDetailRcyBean;
import com.tool.util.ScreenUtils;
import com.tool.util.glide.GlideImageLoader;

import java.util.List;

public class EcgEventDetailRcyAdapter extends BaseQuickAdapter<EcgEventDetailRcyBean, BaseViewHolder> {

    public EcgEventDetailRcyAdapter(int layoutResId, List<EcgEventDetailRcyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EcgEventDetailRcyBean item) {

        helper.setText(R.id.tv_ecg_event_time, item.getTime());
        helper.setText(R.id.tv_ecg_event_rate, item.getRate());
        String imageData = item.getImage();
        // The width is the screen's pixel width converted to dip through ScreenUtils, and it is
        // passed to displayImage together with 90.
        int screenWidth = ScreenUtils.px2dip(MyApplication.getInstance(), ScreenUtils.getScreenWidth(MyApplication.getInstance()));
        // A null or empty image skips the loader and shows the placeholder instead.
        if (imageData != null && !imageData.equals("")) {
            GlideImageLoader.getInstance().displayImage(MyApplication.getInstance(), (ImageView) helper.getView(R.id.iv_ecg_event), imageData,
                    ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.measure_pic), screenWidth, 90);
        } else {
            helper.setImageResource(R.id.iv_ecg_event, R.drawable.measure_pic);
        }

        // Registering the image id on each bind routes taps on the image to the item-child click
        // listener set on the adapter.
        helper.addOnClickListener(R.id.iv_ecg_event);

    }
}
