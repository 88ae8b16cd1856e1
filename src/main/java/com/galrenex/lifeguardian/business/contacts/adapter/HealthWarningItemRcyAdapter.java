/*
 * Renders each health warning item as a row with its param text and a checked or unchecked image
 * chosen from the bean's check flag.
 */
package com.galrenex.lifeguardian.business.contacts.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.contacts.model.HealthWarningItemDataBean;

import java.util.List;

/**
 * 健康预警项列表适配器
 */
public class HealthWarningItemRcyAdapter extends BaseQuickAdapter<HealthWarningItemDataBean.DataBean, BaseViewHolder> {

    public HealthWarningItemRcyAdapter(int layoutResId, List<HealthWarningItemDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HealthWarningItemDataBean.DataBean contactsProjectRcyBean) {
        // Both branches set the drawable explicitly, so a recycled row never keeps the previous
        // item's mark. The drawable is loaded through the application instance rather than the
        // row's context.
        if (contactsProjectRcyBean.isCheck()) {
            ((ImageView) baseViewHolder.getView(R.id.img_healthWarningItem)).setImageDrawable(
                    ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.pitch_on));
        } else {
            ((ImageView) baseViewHolder.getView(R.id.img_healthWarningItem)).setImageDrawable(
                    ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.pitch_off));
        }
        baseViewHolder.setText(R.id.tv_healthWarningItem, contactsProjectRcyBean.getParam());
    }

}
