/*
 * Binds family member entries to list rows for BaseQuickAdapter, which calls convert once per
 * bound row. Each row shows the member's photo as a circular image and shows or hides a divider
 * line from a per-item flag. Only the photo and divider are filled here.
 */
package com.galrenex.lifeguardian.business.family.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.family.model.GetFamilyMemberListDataBean;
import com.tool.util.glide.GlideImageLoader;

import java.util.List;

public class FamilyMemberAdapter extends BaseQuickAdapter<GetFamilyMemberListDataBean.DataBean, BaseViewHolder> {
    public FamilyMemberAdapter(int layoutResId, List<GetFamilyMemberListDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetFamilyMemberListDataBean.DataBean element) {
        ImageView familyGroupPhoto = holder.getView(R.id.familyGroupPhoto);
        // The image is loaded with the application context, and the default_touxiang drawable is
        // read from the application's resources.
        GlideImageLoader.getInstance().displayCircleImage(MyApplication.getInstance(),
                familyGroupPhoto,
                element.getPhoto(),
                MyApplication.getInstance().getResources().getDrawable(R.drawable.default_touxiang));
        View viewLine = holder.getView(R.id.viewLine);
        // Both branches set visibility because a recycled row view keeps whatever state the
        // previous item left on it.
        boolean showLineView = element.getShowLineView();
        if (showLineView == true){
            viewLine.setVisibility(View.VISIBLE);
        }else {
            viewLine.setVisibility(View.GONE);
        }
    }

}
