/*
 * Binds organisation staff beans to rows of an engineer picker: the real name is shown and
 * registered as a child-click target, the photo is loaded as a circle, and the bean's select flag
 * drives a highlight background plus a visible marker image. The list starts empty and is filled
 * through the base adapter.
 */
package com.galrenex.lifeguardian.business.service.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.service.model.GetVisitComboDetailDataBean;
import com.tool.util.glide.GlideImageLoader;

import java.util.ArrayList;

public class ServiceEngineerAdapter extends BaseQuickAdapter<GetVisitComboDetailDataBean.DataBean.OrgUserBean, BaseViewHolder>{
	public ServiceEngineerAdapter(){
		super(R.layout.item_service_engineer_rcy,new ArrayList<>());
	}

	@Override
	protected void convert(BaseViewHolder helper, GetVisitComboDetailDataBean.DataBean.OrgUserBean item){
		// addOnClickListener routes taps on the name to the adapter's child-click listener rather
		// than the row's item-click listener.
		helper.setText(R.id.tvServiceDetail,item.getRealName()).addOnClickListener(R.id.tvServiceDetail);

		ImageView imageServiceE=helper.getView(R.id.imageServiceE);
		ImageView imageServiceBack=helper.getView(R.id.imageServiceBack);
		GlideImageLoader.getInstance().displayCircleImage(MyApplication.getInstance(),imageServiceE,item.getPhoto(),MyApplication.getInstance().getResources()
			.getDrawable(R.drawable.default_touxiang));
		// Selection comes from the bean, so choosing another engineer needs the flags updated and
		// the rows rebound.
		boolean select=item.getSelect();
		if(select){
			imageServiceE.setBackground(MyApplication.getInstance().getResources()
				.getDrawable(R.drawable.service_details_choice));
			imageServiceBack.setVisibility(View.VISIBLE);
		}else{
			// The else branch clears the background and hides the marker, so a recycled row that
			// was selected before does not stay highlighted.
			imageServiceE.setBackground(null);
			imageServiceBack.setVisibility(View.GONE);
		}


	}
}
