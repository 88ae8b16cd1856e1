/*
 * Shows one diet image for each DietDetailImageBean in a horizontal list, loading each image
 * through GlideImageLoader.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.presenter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.record.healthdiary.model.DietDetailImageBean;
import com.tool.util.glide.GlideImageLoader;

import java.util.List;

/**
 * 功能：饮食图片横向列表
 */

public class RcyAdapter_Horizontal extends BaseQuickAdapter<DietDetailImageBean, BaseViewHolder> {
    private Context context;


    public RcyAdapter_Horizontal(Context context, int contentView, List<DietDetailImageBean> data) {
        super(contentView, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DietDetailImageBean item) {
        ImageView imageDiet = helper.getView(R.id.imageDiet);
        // The default food drawable is passed to the loader alongside the image source as its
        // fallback; the stored context supplies both the loader call and the resources.
        GlideImageLoader.getInstance().displayImage(context, imageDiet,item.getImage(),context.getResources().getDrawable(R.drawable.default_shiwu));
    }
}
