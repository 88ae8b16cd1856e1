/*
 * Binds each AddSportLeftBean to a row of the sport-kind list, showing its kind name and shading
 * the row grey when the bean's flag is set, or white otherwise.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.model;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;

import java.util.List;

/**
 * 功能：添加运动左侧RecyclerView
 */

public class AddSportLeftAdapter extends BaseQuickAdapter<AddSportLeftBean, BaseViewHolder> {

    private Context context;
    public AddSportLeftAdapter(Context context, int layoutResId, List<AddSportLeftBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddSportLeftBean item) {

        helper.setText(R.id.textRcyAdd,item.getKindName());//运动类型
        LinearLayout llDietLeft = helper.getView(R.id.llDietLeft);
        // Both branches set a colour because rows are recycled; without the else branch, a reused
        // row would keep the grey of an earlier item.
        boolean changeColor = item.getChangeColor();
        if (changeColor) {
            llDietLeft.setBackgroundColor(Color.parseColor("#eef1f6"));//设置灰色
        }else {
            llDietLeft.setBackgroundColor(Color.WHITE);
        }
    }


}
