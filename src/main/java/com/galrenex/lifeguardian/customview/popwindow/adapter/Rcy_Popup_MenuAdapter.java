/*
 * Fills menu rows from PopwindowMenuBean items, putting each item's content text into tv_content
 * and its icon into img_icon.
 */
package com.galrenex.lifeguardian.customview.popwindow.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.customview.popwindow.model.PopwindowMenuBean;

import java.util.List;

/**
 * 菜单栏
 */

public class Rcy_Popup_MenuAdapter extends BaseQuickAdapter<PopwindowMenuBean, BaseViewHolder> {
    public Rcy_Popup_MenuAdapter(int layoutResId, List<PopwindowMenuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopwindowMenuBean item) {
        helper.setText(R.id.tv_content, item.getContent());
        // getImg() is used as a drawable resource id and resolved against the application context,
        // so binding needs no reference to the hosting activity.
        helper.setImageDrawable(R.id.img_icon, ContextCompat.getDrawable(MyApplication.getInstance(), item.getImg()));
    }
}
