/*
 * Binds each mental health data item to a list row. The name goes into the text view, and a
 * selected or unselected icon is chosen from the item's selected flag.
 */
package com.galrenex.lifeguardian.business.mine.presenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.mine.model.GetMentalHealthDataBaen;

import java.util.List;

public class UserSelectAdapter extends BaseQuickAdapter<GetMentalHealthDataBaen.DataBean,BaseViewHolder> {
    public UserSelectAdapter(int layoutResId, List<GetMentalHealthDataBaen.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GetMentalHealthDataBaen.DataBean sickRecordRcyItemBean) {
        baseViewHolder.setText(R.id.tv_text,sickRecordRcyItemBean.getName());
        // Only the exact string "1" shows the selected icon, so null or any other value shows the
        // unselected one. Each bind sets one of the two icons, so recycled rows never keep an old
        // one.
        if ("1".equals(sickRecordRcyItemBean.getSelected())){
            baseViewHolder.setImageDrawable(R.id.iv_img, MyApplication.getInstance().getResources().getDrawable(R.drawable.icon_select));
        }else {
            baseViewHolder.setImageDrawable(R.id.iv_img,MyApplication.getInstance().getResources().getDrawable(R.drawable.icon_unselect));
        }
    }
}
