/*
 * Renders Rcy_Popup_Bean rows as rounded labels. A selected item shows white text on a main-colour
 * rounded background. An unselected one shows grey text on a white/grey rounded background. It
 * reads only the name and select flag of each bean, with no marker, count view or mode.
 */
package com.galrenex.lifeguardian.customview.popwindow.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.customview.popwindow.model.Rcy_Popup_Bean;

import java.util.List;

public class Rcy_Popup_HorizontalAdapter extends BaseQuickAdapter<Rcy_Popup_Bean, BaseViewHolder> {

    public Rcy_Popup_HorizontalAdapter(int layoutResId, List<Rcy_Popup_Bean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Rcy_Popup_Bean item) {
        helper.setText(R.id.tv_info, item.getRcy_name());

        boolean b = item.getSelect();
        TextView tv_info = helper.getView(R.id.tv_info);

        // Colour and background are both set in each branch so a recycled view always shows the
        // current item's state.
        if (b) {
            tv_info.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
            tv_info.setBackground(MyApplication.getInstance().getResources().getDrawable(R.drawable.shape_bg_radius10_main_color));
        } else {
            tv_info.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.lightGray_word));
            tv_info.setBackground(MyApplication.getInstance().getResources().getDrawable(R.drawable.shape_bg_radius10_white_gray));
        }


    }

}
