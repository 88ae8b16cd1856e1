/*
 * Binds each ECG sign bean to a row showing its time, rate, a symptom line and an optional image,
 * using the shared Glide-based loader with measure_pic as the placeholder. The image view is
 * registered for child clicks so the adapter's owner receives taps on it.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.EcgSignRcyBean;
import com.tool.util.ScreenUtils;
import com.tool.util.glide.GlideImageLoader;

import java.util.List;

public class EcgSignRcyAdapter extends BaseQuickAdapter<EcgSignRcyBean, BaseViewHolder> {

    public EcgSignRcyAdapter(int layoutResId, List<EcgSignRcyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EcgSignRcyBean item) {

        helper.setText(R.id.tv_ecg_sign_time, item.getTime());
        helper.setText(R.id.tv_ecg_sign_rate, item.getRate());
        // The symptom list must be non-null because size() is called on it. An empty list shows
        // 未标注; otherwise every name is followed by two spaces, so [a, b] gives "a  b  " with
        // trailing spaces.
        StringBuffer stringBuffer = new StringBuffer();
        if (item.getSymptom().size() == 0) {
            stringBuffer.append("未标注");
        } else {
            for (String name : item.getSymptom()) {
                stringBuffer.append(name).append("  ");
            }
        }

        helper.setText(R.id.tv_ecg_sign_describe, stringBuffer);

        String imageData = item.getImage();
        // Screen width in dip, passed to displayImage along with 90.
        int screenWidth = ScreenUtils.px2dip(MyApplication.getInstance(), ScreenUtils.getScreenWidth(MyApplication.getInstance()));
        // The image is loaded only for a non-empty value; otherwise the recycled view is cleared.
        if (imageData != null && !imageData.equals("")) {
            GlideImageLoader.getInstance().displayImage(MyApplication.getInstance(), (ImageView) helper.getView(R.id.iv_ecg_sign), imageData,
                    ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.measure_pic), screenWidth, 90);
        } else {
            ((ImageView) helper.getView(R.id.iv_ecg_sign)).setImageDrawable(null);
        }

        // Taps on the image reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.iv_ecg_sign);

    }
}
