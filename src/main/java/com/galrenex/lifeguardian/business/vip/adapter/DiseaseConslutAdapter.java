/*
 * Binds DiseaseConsluDataBean.DataBean entries into item_service_consult rows, showing name, type,
 * organisation and street, and loading each photo as a circular image.
 */
package com.galrenex.lifeguardian.business.vip.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.vip.model.DiseaseConsluDataBean;
import com.tool.util.glide.GlideImageLoader;

import java.util.ArrayList;

/**
 * 疾病咨询
 */
public class DiseaseConslutAdapter extends BaseQuickAdapter<DiseaseConsluDataBean.DataBean, BaseViewHolder> {


    public DiseaseConslutAdapter() {
        // Starts from a fresh empty ArrayList, so the row count is zero until data is added.
        super(R.layout.item_service_consult, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, DiseaseConsluDataBean.DataBean item) {
        // Puts the street into tvExpertField. Both setGone calls run on every bind, so recycled
        // rows always get the same visibility for tvProfessionalName and tvExpertField.
        helper.setText(R.id.tvName, item.getRealName())
                .setText(R.id.tvDepartment, item.getType())
                .setGone(R.id.tvProfessionalName,true)
                .setText(R.id.tvOrgName, item.getOrgName())
                .setGone(R.id.tvExpertField,true)
                .setText(R.id.tvExpertField, item.getStreet());
        ImageView imageIns = (ImageView) helper.getView(R.id.ivLogo);
        // The application context is given to the loader, and default_touxiang is passed as the
        // default image next to the photo URL.
        GlideImageLoader.getInstance().displayCircleImage(MyApplication.getInstance(),
                imageIns, item.getPhoto(),
                MyApplication.getInstance().getResources().getDrawable(R.drawable.default_touxiang));
    }
}
