/*
 * Binds weekday choices to rows of a picker list, showing each day's text. Text longer than three
 * characters is shrunk to 12sp. Selected days are coloured with main_color and the others with
 * tv_big_color.
 */
package com.galrenex.lifeguardian.business.family.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.family.model.WeekDialogRcyBean;

import java.util.List;

public class WeekDataAdapter extends BaseQuickAdapter<WeekDialogRcyBean, BaseViewHolder> {
    public WeekDataAdapter(int layoutResId, List<WeekDialogRcyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekDialogRcyBean item) {
        helper.setText(R.id.tvWeekData,item.getDay());

        TextView tvWeekData = helper.getView(R.id.tvWeekData);
        // length() counts the characters of the text just set. For example, a three-character name
        // keeps the layout's size, while a four-character one drops to 12.
        int length = tvWeekData.length();
        if (length > 3) {
            tvWeekData.setTextSize(12);
        }

        boolean select = item.getSelect();
        // Both branches set the colour so a recycled row does not keep the previous item's
        // highlight.
        if (select == true){
            tvWeekData.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.main_color));
        }else {
            tvWeekData.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.tv_big_color));
        }
    }
}
