/*
 * Adapter that shows a list of ImgBean items, one item_img_rcy row each. Each row loads the item's
 * net path into img_item with GlideImageLoader's circle-crop display, using a default drawable as
 * the fallback image.
 */
package com.galrenex.lifeguardian.business.record.adapter;

import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.record.bean.ImgBean;
import com.tool.util.glide.GlideImageLoader;

import java.util.List;

public class ImgAdapter extends BaseQuickAdapter<ImgBean, BaseViewHolder> {

    public ImgAdapter(List<ImgBean> data) {
        super(R.layout.item_img_rcy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgBean item) {
        Log.i(TAG,"加载的url为:"+item.getNetPath());
        // The application context serves both the loader and the drawable lookup; the two 130
        // arguments are passed through unchanged.
        GlideImageLoader.getInstance().displayCropCircleImage(MyApplication.getInstance(), helper.<ImageView>getView(R.id.img_item), item.getNetPath(),ContextCompat.getDrawable(MyApplication.getInstance(),R.drawable.default_binglixiangqing),130,130);
    }
}
