/*
 * Binds collected information entries into draggable rows. Each row shows the entry's title and
 * source and loads its image into the logo view, also passing the default_shiwu drawable.
 */
package com.galrenex.lifeguardian.business.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.mine.model.ListInformationCollectsDataBean;
import com.tool.util.glide.GlideImageLoader;

import java.util.List;

public class MyCollectionAdapter extends BaseItemDraggableAdapter<ListInformationCollectsDataBean.DataBean, BaseViewHolder> {

    /**
     * The raw List is accepted unchecked, so every element must be a
     * ListInformationCollectsDataBean.DataBean, or binding that row fails with a cast error.
     */
    public MyCollectionAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListInformationCollectsDataBean.DataBean dataBean) {
        helper
                .setText(R.id.tv_orgName, dataBean.getTitle())
                .setText(R.id.tv_address, dataBean.getSource());
        ImageView iv_logo = helper.getView(R.id.iv_logo);

        // The image load uses the application instance as its context rather than the adapter's
        // mContext.
        GlideImageLoader.getInstance().displayImage(MyApplication.getInstance(), iv_logo,dataBean.getImage(),MyApplication.getInstance().getResources().getDrawable(R.drawable.default_shiwu));
    }
}
