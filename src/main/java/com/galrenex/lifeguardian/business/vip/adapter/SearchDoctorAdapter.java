/*
 * Binds each doctor search result to a row showing the name, the honorary title and a circular
 * photo.
 */
package com.galrenex.lifeguardian.business.vip.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.vip.model.SearchDoctorDataBean;
import com.tool.util.glide.GlideImageLoader;

import java.util.List;

public class SearchDoctorAdapter extends BaseQuickAdapter<SearchDoctorDataBean.DataBean, BaseViewHolder> {
    public SearchDoctorAdapter(@LayoutRes int layoutResId, @Nullable List<SearchDoctorDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchDoctorDataBean.DataBean item) {
        // The setText calls chain because each one returns the same view holder.
        helper.setText(R.id.tv_search_doctor_name, item.getName())
                .setText(R.id.tv_search_doctor_hornor, item.getHonorary());
        // The photo is loaded with the application context rather than the adapter's context, and
        // the default avatar drawable is passed to the loader along with the photo URL.
        GlideImageLoader.getInstance().displayCircleImage(MyApplication.getInstance(),
                (ImageView) helper.getView(R.id.iv_search_doctor_photo),
                item.getPhoto(),
                ContextCompat.getDrawable(MyApplication.getInstance(),R.drawable.default_touxiang));
    }
}
