/*
 * Binds consult beans to rows: five text fields come straight from the bean, a price label reads
 * either a free-consult text or the price with a yuan sign, and the photo is loaded as a circular
 * image with a default avatar placeholder. Data is supplied later through the base adapter.
 */
package com.galrenex.lifeguardian.business.service.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.service.model.ConsultServeBean;
import com.tool.util.glide.GlideImageLoader;

import java.util.ArrayList;

public class HealthConsultMainAdapter extends BaseQuickAdapter<ConsultServeBean, BaseViewHolder>{
	public HealthConsultMainAdapter(){
		super(R.layout.item_service_consult,new ArrayList<>());
	}

	@Override
	protected void convert(BaseViewHolder helper, ConsultServeBean item){
		helper.setText(R.id.tvName,item.getRealName())
			.setText(R.id.tvDepartment,item.getType())
			.setText(R.id.tvProfessionalName,item.getProfessionalName())
			.setText(R.id.tvOrgName,item.getOrgName())
			.setText(R.id.tvExpertField,item.getExpertField());
		TextView tvConsultPrice=helper.getView(R.id.tvConsultPrice);
		// Visibility is set on every bind, so a recycled row always shows the price label whatever
		// its earlier state.
		tvConsultPrice.setVisibility(View.VISIBLE);
		// Only the exact strings "0.0" and "0.00" count as free; "0" or "0.000" fall to the else
		// branch and show as "￥0", and a null price throws here.
		if(item.getPrice().equals("0.0")||item.getPrice().equals("0.00")){
			tvConsultPrice.setText("免费咨询");
		}else{
			// Any other value is shown verbatim after the yuan sign, e.g. "25.5" becomes "￥25.5",
			// with no number formatting.
			tvConsultPrice.setText("￥"+item.getPrice());
		}

		ImageView iv_logo=helper.getView(R.id.ivLogo);
		//用户头像
		GlideImageLoader.getInstance().displayCircleImage(MyApplication.getInstance(),iv_logo,item.getPhoto(),
			MyApplication.getInstance().getResources().getDrawable(R.drawable.default_touxiang));
	}
}
