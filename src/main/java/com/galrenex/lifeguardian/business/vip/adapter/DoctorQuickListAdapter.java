/*
 * Binds the doctors of one category into item_doctor_known_type_list rows: circular photo, name,
 * professional name, honorary title and expertise, plus a tappable appointment button.
 */
package com.galrenex.lifeguardian.business.vip.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.vip.model.ListFamousDoctorWithKindDataBean;
import com.tool.util.glide.GlideImageLoader;

import java.util.List;

/**
 * 分类下的名医列表
 */
public class DoctorQuickListAdapter extends BaseQuickAdapter<ListFamousDoctorWithKindDataBean.DataBean.DoctorListBean, BaseViewHolder> {
    public DoctorQuickListAdapter(@Nullable List<ListFamousDoctorWithKindDataBean.DataBean.DoctorListBean> data) {
        // Hands the caller's list, which may be null, straight to BaseQuickAdapter together with
        // the row layout.
        super(R.layout.item_doctor_known_type_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListFamousDoctorWithKindDataBean.DataBean.DoctorListBean item) {
        GlideImageLoader.getInstance().displayCircleImage(MyApplication.getInstance(), (ImageView)helper.getView(R.id.iv_doctor_photo),
                item.getPhoto(), MyApplication.getInstance().getResources().getDrawable(R.drawable.default_touxiang));
        // The expertise view's visibility follows whether getExpert() is empty, and it is set on
        // every bind because rows are recycled. addOnClickListener registers the appointment
        // button as a child view, so its taps reach the adapter's item-child click listener
        // instead of the row click.
        helper.setText(R.id.tv_doctor_name, item.getName())
                .setText(R.id.tv_doctor_school, item.getProfessionalName())
                .setText(R.id.tv_doctor_pro, item.getHonorary())
                .setText(R.id.tv_doctor_working, item.getExpert())
                .setGone(R.id.tv_doctor_working,TextUtils.isEmpty(item.getExpert()))
                .addOnClickListener(R.id.tv_doctor_appointment);
    }
}
