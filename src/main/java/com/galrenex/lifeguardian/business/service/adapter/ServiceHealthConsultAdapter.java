/*
 * Binds consult beans to service-page rows with the same layout and text fields as
 * HealthConsultMainAdapter, but it never touches the price label, so that view keeps whatever
 * visibility and text the layout gives it. The photo loads as a circular image with a default
 * avatar placeholder, and the list starts empty.
 */
package com.galrenex.lifeguardian.business.service.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.service.model.ConsultServeBean;
import com.tool.util.glide.GlideImageLoader;

import java.util.ArrayList;

/**
 * 健康咨询服务
 */
public class ServiceHealthConsultAdapter extends BaseQuickAdapter<ConsultServeBean, BaseViewHolder>{

	public ServiceHealthConsultAdapter(){
		// Starts with an empty list; rows appear only after data is set through the base adapter.
		super(R.layout.item_service_consult,new ArrayList<>());
	}

	@Override
	protected void convert(BaseViewHolder helper, ConsultServeBean item){
		helper.setText(R.id.tvName,item.getRealName())
			.setText(R.id.tvDepartment,item.getType())
			.setText(R.id.tvProfessionalName,item.getProfessionalName())
			.setText(R.id.tvOrgName,item.getOrgName())
			.setText(R.id.tvExpertField,item.getExpertField());
		ImageView iv_logo=helper.getView(R.id.ivLogo);
		//用户头像
		GlideImageLoader.getInstance().displayCircleImage(MyApplication.getInstance(),iv_logo,item.getPhoto(),
			MyApplication.getInstance().getResources().getDrawable(R.drawable.default_touxiang));
	}
}
