/*
 * Binds HMDialogSelectTypeBean options into cells that each hold one TextView, with the option's
 * image drawn above its text.
 */
package com.galrenex.lifeguardian.business.mine.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.mine.model.HMDialogSelectTypeBean;

import java.util.List;

public class HabitManagerSelectTypeDialogAdapter extends BaseQuickAdapter<HMDialogSelectTypeBean, BaseViewHolder> {

    private String customType;//自定义闹钟类型

    public String getCustomType(){
        return customType;
    }

    public HabitManagerSelectTypeDialogAdapter(int layoutResId, @Nullable List<HMDialogSelectTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HMDialogSelectTypeBean item) {

        helper.setText(R.id.tv_hm_dialog_st_text, item.getItemText());

        TextView textView = helper.getView(R.id.tv_hm_dialog_st_text);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so it is given its
        // minimum width and height before it goes into the top slot.
        Drawable drawable = mContext.getResources().getDrawable(item.getItemImage());
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
        //设置图片和文字的间距
        textView.setCompoundDrawablePadding(20);
    }

}
