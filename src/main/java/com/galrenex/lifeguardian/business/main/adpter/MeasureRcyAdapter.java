/*
 * Binds measuring equipment entries (MeasureRcyBean) into rows, showing a locally loaded photo, a
 * name and a description.
 */
package com.galrenex.lifeguardian.business.main.adpter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.measure.model.MeasureRcyBean;
import com.tool.util.glide.GlideImageLoader;

import java.util.List;

public class MeasureRcyAdapter extends BaseQuickAdapter<MeasureRcyBean, BaseViewHolder> {


    public MeasureRcyAdapter(int layoutResId, List<MeasureRcyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MeasureRcyBean bean) {
        ImageView equipPhoto = holder.getView(R.id.equipPhoto);
        // Loads through the application context with default_touxiang4 as the placeholder, using
        // 70 for both size arguments.
        GlideImageLoader.getInstance().displayLocalImage(MyApplication.getInstance(),equipPhoto
                ,bean.getImage()
                , MyApplication.getInstance().getResources().getDrawable(R.drawable.default_touxiang4)
                ,70,70);
        holder.setText(R.id.equipName,bean.getName())
                .setText(R.id.equipAbout,bean.getAbout())
        ;

    }
}
