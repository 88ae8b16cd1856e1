/*
 * Binds one measurement row of a BaseQuickAdapter list: convert copies the item's type, value,
 * unit and range strings into the row's text views, then picks the value's text color. That color
 * comes from three steps applied in order to the same view: the layout's own colors cached in a
 * view tag, then the range judgement from JudgeDataUtil, then the item's status string. Each later
 * step can override the one before it.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.MeasureFruitRcyBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.util.JudgeDataUtil;

import java.util.List;

public class MeasureFruitAdapter extends BaseQuickAdapter<MeasureFruitRcyBean, BaseViewHolder> {
    /**
     * Passes the row layout and backing list straight to BaseQuickAdapter, which holds the list
     * and calls convert for each position it shows.
     */
    public MeasureFruitAdapter(int layoutResId, List<MeasureFruitRcyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeasureFruitRcyBean item) {
      String measureNum = item.getMeasureNum();
        String measureArea = item.getMeasureArea();
        // The same unit string goes into both the measureDanwei1 and measureDanwei2 views, and a
        // null getter value is passed to setText unchanged.
        helper.setText(R.id.tvMeasureType,item.getMeasureType())
                .setText(R.id.measureNum,measureNum)
                .setText(R.id.measureDanwei1,item.getMeasureDanwei())
                .setText(R.id.measureDanwei2,item.getMeasureDanwei())
                .setText(R.id.measureArea,measureArea);

        // The number's color is set in two passes, range check first and status check second, so a
        // non-empty status always decides the final color. If both measureArea and measureStatus
        // are empty, the layout's original color is kept.
        TextView tvMeasureNum = helper.getView(R.id.measureNum);
        // Rows are recycled, so on a view's first bind its ColorStateList is stored under the
        // R.id.measureNum tag key and restored on every later bind; without that reset, a row
        // reused from a red item would stay red.
        Object defaultColors = tvMeasureNum.getTag(R.id.measureNum);
        if (defaultColors == null) {
            defaultColors = tvMeasureNum.getTextColors();
            tvMeasureNum.setTag(R.id.measureNum, defaultColors);
        }
        tvMeasureNum.setTextColor((ColorStateList) defaultColors);
        //测量值和测量区间对比是否异常
        if (!TextUtils.isEmpty(measureArea)){
            // judgeNormal takes the range string first and the value second; true selects
            // main_color and false selects nonormal_red.
            boolean isNormal = JudgeDataUtil.judgeNormal(measureArea, measureNum);
            if (isNormal){
                //正常
                tvMeasureNum.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.main_color));
            }else {
                //异常
                tvMeasureNum.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.nonormal_red));
            }
        }
        //测量状态异常
        if (!TextUtils.isEmpty(item.getMeasureStatus())){
            // Only the exact string "0" counts as normal here; any other non-empty status, such as
            // "1", turns the number nonormal_red even when the range check chose main_color.
            if (item.getMeasureStatus().equals("0")){
                tvMeasureNum.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.main_color));
            }else {
                tvMeasureNum.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.nonormal_red));
            }
        }

    }
}
