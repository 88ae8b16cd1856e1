/*
 * Binds temperature readings into list rows showing the value, date, range and a state badge, with
 * an upper and a lower line view on each row. The first row paints its upper line white instead of
 * the line color, and the last row does the same with its lower line. The outer entries therefore
 * draw no connecting line beyond themselves.
 */
package com.galrenex.lifeguardian.business.measure.device.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.measure.device.model.TemperatureResulDataRcytBean;

import java.util.List;

public class TemperatureResultRcyAdapter extends BaseQuickAdapter<TemperatureResulDataRcytBean, BaseViewHolder> {
    private List<TemperatureResulDataRcytBean> mData;

    public TemperatureResultRcyAdapter(@LayoutRes int layoutResId, @Nullable List<TemperatureResulDataRcytBean> data) {
        super(layoutResId, data);
        mData = data;

    }

    @Override
    protected void convert(final BaseViewHolder helper, TemperatureResulDataRcytBean item) {
        // Both line colors are set on every bind, not only at the edges, because rows are
        // recycled. A reused row would otherwise keep the white or line color from its old
        // position.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.upline).setBackgroundColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.white));
        } else {
            helper.getView(R.id.upline).setBackgroundColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.line));
        }
        // With three items, position 0 gets a white upper line and position 2 a white lower line.
        // A single item gets both.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.getView(R.id.downline).setBackgroundColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.white));
        } else {
            helper.getView(R.id.downline).setBackgroundColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.line));
        }
        helper.setText(R.id.item_temp_num, item.getResult())
                .setText(R.id.item_temp_date, item.getResult_date())
                .setText(R.id.item_temp_area, item.getResult_area())
                .setText(R.id.item_temp_state, item.getResult_state());


        // Only the literal 正常 state gets the green badge, and every other state gets the red one.
        if (item.getResult_state().equals("正常")) {
            helper.getView(R.id.item_temp_state).setBackground(ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.shape_bg_radius20_green));
        } else {
            helper.getView(R.id.item_temp_state).setBackground(ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.shape_bg_radius20_red));
        }
    }
}
