/*
 * Binds ConsultServeBean items into the same item_service_consult rows, filling name, type,
 * organisation and expert field, and shows the photo as a circle with default_touxiang as the
 * default image.
 */
package com.galrenex.lifeguardian.business.vip.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.service.model.ConsultServeBean;
import com.tool.util.glide.GlideImageLoader;

import java.util.ArrayList;

public class DiseaseConsultAdapter extends BaseQuickAdapter<ConsultServeBean, BaseViewHolder> {

    public DiseaseConsultAdapter() {
        // Starts with an empty ArrayList, so the list shows nothing until data is supplied.
        super(R.layout.item_service_consult, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultServeBean item) {

        helper.setText(R.id.tvName, item.getRealName())
                .setText(R.id.tvDepartment, item.getType())
                .setText(R.id.tvOrgName, item.getOrgName())
                .setText(R.id.tvExpertField, item.getExpertField());
        // Set on every bind, since row views are recycled and must not keep an earlier item's
        // visibility.
        helper.setGone(R.id.tvProfessionalName,true);
        ImageView imageIns = (ImageView) helper.getView(R.id.ivLogo);
        GlideImageLoader.getInstance().displayCircleImage(MyApplication.getInstance(),
                imageIns, item.getPhoto(),
                MyApplication.getInstance().getResources().getDrawable(R.drawable.default_touxiang));
    }
}
