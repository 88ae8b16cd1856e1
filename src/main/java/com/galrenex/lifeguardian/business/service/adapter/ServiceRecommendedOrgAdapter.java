/*
 * Shows recommended organisations as rows of name and logo in one layout, starting from an empty
 * list. While a logo loads, or if it fails, a placeholder drawable is shown.
 */
package com.galrenex.lifeguardian.business.service.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.service.model.OrgBean;
import com.tool.util.glide.GlideImageLoader;

import java.util.ArrayList;

public class ServiceRecommendedOrgAdapter extends BaseQuickAdapter<OrgBean, BaseViewHolder> {

    public ServiceRecommendedOrgAdapter() {
        super(R.layout.item_service_ins_rcy, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgBean item) {
        helper.setText(R.id.tvOrgName,item.getOrgName());
        ImageView imageIns = helper.getView(R.id.imageOrg);

        // Glide is given the application context rather than a view context.
        GlideImageLoader.getInstance().displayImage(MyApplication.getInstance(),imageIns,item.getLogo(),MyApplication.getInstance().getResources().getDrawable(R.drawable.default_binglixiangqing));
    }
}
