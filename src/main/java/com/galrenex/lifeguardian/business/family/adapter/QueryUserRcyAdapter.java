/*
 * Binds searched-user entries to list rows for BaseQuickAdapter. Each row gets its name, mobile
 * number and circular photo. The add icon is shown only for items whose showAdd flag is true.
 */
package com.galrenex.lifeguardian.business.family.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.family.model.QueryUserListDataBean;
import com.tool.util.glide.GlideImageLoader;

import java.util.List;

public class QueryUserRcyAdapter extends BaseQuickAdapter<QueryUserListDataBean.DataBean, BaseViewHolder> {
    public QueryUserRcyAdapter(int layoutResId, List<QueryUserListDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryUserListDataBean.DataBean item) {
        helper.setText(R.id.familyGroupName,item.getName());
        helper.setText(R.id.familyGroupMobile,item.getMobile());
        ImageView familyGroupPhoto = helper.getView(R.id.familyGroupPhoto);
        // The photo loader takes the application context and the default_touxiang drawable from
        // application resources.
        GlideImageLoader.getInstance().displayCircleImage(MyApplication.getInstance(),
                familyGroupPhoto,
                item.getPhoto(),
                MyApplication.getInstance().getResources().getDrawable(R.drawable.default_touxiang));
        ImageView familyPersonItemImg = helper.getView(R.id.family_person_item_img);
        // Visibility is set on both paths so a recycled row does not keep the add icon from an
        // earlier item.
        boolean isShowAdd = item.getShowAdd();
        if (isShowAdd == true){
            familyPersonItemImg.setVisibility(View.VISIBLE);
        }else {
            familyPersonItemImg.setVisibility(View.GONE);

        }

    }
}
