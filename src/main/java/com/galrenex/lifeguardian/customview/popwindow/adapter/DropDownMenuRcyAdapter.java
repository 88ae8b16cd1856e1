/*
 * Renders DropDownMenuItemRcyBean rows, putting the name into tv_info. A selected item gets
 * main-colour text and a visible imageSelect marker. An unselected item gets grey text and has the
 * marker removed from the layout (GONE). Selection state lives in the beans, and the adapter
 * reflects it on each bind.
 */
package com.galrenex.lifeguardian.customview.popwindow.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.customview.popwindow.model.DropDownMenuItemRcyBean;

import java.util.List;

public class DropDownMenuRcyAdapter extends BaseQuickAdapter<DropDownMenuItemRcyBean, BaseViewHolder> {
    public DropDownMenuRcyAdapter(int layoutResId, List<DropDownMenuItemRcyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DropDownMenuItemRcyBean item) {
        helper.setText(R.id.tv_info, item.getName());

        boolean b = item.getSelect();
        ImageView imageSelect = helper.getView(R.id.imageSelect);
        TextView tv_info = helper.getView(R.id.tv_info);
        // Each branch resets both the text colour and the marker visibility, so a recycled row
        // never keeps another item's selection look.
        if (b) {
            tv_info.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.main_color));
            imageSelect.setVisibility(View.VISIBLE);
        } else {
            tv_info.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.lightGray_word));
            imageSelect.setVisibility(View.GONE);
        }


    }

}
