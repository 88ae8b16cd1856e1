/*
 * Lists group chat members with their name, a circular avatar and a role label, using a layout
 * chosen by the caller. The label text and visibility come from the member's user type string.
 */
package com.galrenex.lifeguardian.business.service.chat.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.service.chat.model.GetLessonSettingDataBean;
import com.tool.util.glide.GlideImageLoader;

import java.util.List;

public class GroupUserRcyAdapter extends BaseQuickAdapter<GetLessonSettingDataBean.DataBean.GroupUsersBean, BaseViewHolder> {


    public GroupUserRcyAdapter(int layoutResId, List<GetLessonSettingDataBean.DataBean.GroupUsersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetLessonSettingDataBean.DataBean.GroupUsersBean item) {

        helper.setText(R.id.user_name,item.getName());

        GlideImageLoader.getInstance().displayCircleImage(MyApplication.getInstance(),(ImageView) helper.getView(R.id.user_avatar)
                ,item.getPhoto(), ContextCompat.getDrawable(MyApplication.getInstance(),R.drawable.default_touxiang));

        // "0" shows the label "群主" and "1" shows "服务师". "2" hides the label entirely. Any other
        // value leaves the label as a reused holder last had it, and a null user type throws here.
        // Each shown branch sets visibility as well as text, because holders are reused.
        if (item.getUserType().equals("0")){
            helper.getView(R.id.user_type).setVisibility(View.VISIBLE);
            helper.setText(R.id.user_type,"群主");

        }else if (item.getUserType().equals("1")){
            helper.getView(R.id.user_type).setVisibility(View.VISIBLE);
            helper.setText(R.id.user_type,"服务师");

        }else if (item.getUserType().equals("2")){
            helper.getView(R.id.user_type).setVisibility(View.GONE);

        }


    }
}
