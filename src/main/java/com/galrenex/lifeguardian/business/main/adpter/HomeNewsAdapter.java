/*
 * Binds home-page news items into item_home_news rows. Each row shows the title, a shortened
 * content preview and an image that Glide loads, with a placeholder.
 */
package com.galrenex.lifeguardian.business.main.adpter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.main.model.HomePageInfoBean;
import com.tool.util.glide.GlideImageLoader;

import java.util.List;

public class HomeNewsAdapter extends BaseQuickAdapter<HomePageInfoBean.DataEntity.InformationEntity, BaseViewHolder> {


    public HomeNewsAdapter(List<HomePageInfoBean.DataEntity.InformationEntity> data) {
        super(R.layout.item_home_news, data);
    }

    public HomeNewsAdapter(int layoutResId, List<HomePageInfoBean.DataEntity.InformationEntity> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomePageInfoBean.DataEntity.InformationEntity item) {
        // Content longer than 30 characters is cut to its first 30 characters plus "...", so a
        // 45-character text becomes 33 characters. Text of 30 characters or fewer, or null, is
        // used as it is.
        String content=null;
        if (item.getContent()!=null&&item.getContent().length()>30){
            content=item.getContent().substring(0,30)+"...";
        }else {
            content=item.getContent();
        }
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, content);
        //加载图片
        GlideImageLoader.getInstance().displayImage(mContext, ((ImageView) helper.getView(R.id.iv_image)), item.getImage(),
                ContextCompat.getDrawable(mContext, R.drawable.service_img2));
    }
}
