/*
 * Binds institution beans to rows, showing the item's about text and loading its image through the
 * Glide helper's local-image method with a default avatar placeholder. The caller chooses the
 * layout and supplies the list.
 */
package com.galrenex.lifeguardian.business.service.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.service.model.ServiceInsItemRcyBean;
import com.tool.util.glide.GlideImageLoader;

import java.util.List;

public class ServiceInstitutionAdapter extends BaseQuickAdapter<ServiceInsItemRcyBean, BaseViewHolder>{

	public ServiceInstitutionAdapter(int layoutResId, List<ServiceInsItemRcyBean> data){
		// The given layout must contain views with ids tvIns and imageIns, since convert looks
		// both up.
		super(layoutResId,data);
	}

	@Override
	protected void convert(BaseViewHolder helper, ServiceInsItemRcyBean item){
		helper.setText(R.id.tvIns,item.getAbout());
		ImageView imageIns=helper.getView(R.id.imageIns);
		// Uses the helper's local-image method rather than the network loaders the other adapters
		// use.
		GlideImageLoader.getInstance().displayLocalImage(MyApplication.getInstance(),imageIns,item.getImage(),
			MyApplication.getInstance().getResources().getDrawable(R.drawable.default_touxiang));
	}
}
