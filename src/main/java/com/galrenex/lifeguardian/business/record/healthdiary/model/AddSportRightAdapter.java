/*
 * Binds each AddSportRightBean to a row of the sport list. The sport name always shows, while the
 * selection tick, the start time and the minute count appear only for selected items.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;

import java.util.List;

/**
 * 功能：添加运动右侧RecyclerView
 */

public class AddSportRightAdapter extends BaseQuickAdapter<AddSportRightBean, BaseViewHolder> {

    private Context context;

    public AddSportRightAdapter(Context context, int layoutResId, List<AddSportRightBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddSportRightBean item) {
        // The texts are set before visibility is decided, so a row already holds its time and
        // minutes when it is shown as selected.
        helper.setText(R.id.textRcyRight,item.getSportName());//运动的名称
        helper.setText(R.id.tvTime,item.getStartTime());//开始时间
        helper.setText(R.id.tvFoodWeight,item.getMinuteNum());//分钟数

        ImageView imageRcySelect = helper.getView(R.id.imageRcySelect);
        TextView tvFoodWeight = helper.getView(R.id.tvFoodWeight);
        TextView tvTime = helper.getView(R.id.tvTime);
        // Each branch sets all three views because RecyclerView reuses rows, and a GONE view left
        // by one item would otherwise carry over to the next. GONE, unlike INVISIBLE, also takes
        // the views out of the layout.
        boolean changeColor = item.isSelect();
        if (changeColor) {
            imageRcySelect.setVisibility(View.VISIBLE);
            tvFoodWeight.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
        }else {
            imageRcySelect.setVisibility(View.GONE);
            tvFoodWeight.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
        }

    }
}
