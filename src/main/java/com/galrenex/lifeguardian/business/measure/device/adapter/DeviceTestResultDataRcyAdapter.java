/*
 * Binds one device test result to each row: name, result, unit and the reference range with its
 * unit, plus a state badge. The badge background and the result text color show whether the result
 * is normal. A state may be the literal 正常, a numeric score shown with a 分 suffix and judged
 * against 3, or any other text, which always counts as abnormal. The two private helpers make
 * every branch set both the badge background and the result color, so recycled rows never keep
 * stale styling.
 */
package com.galrenex.lifeguardian.business.measure.device.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.measure.device.model.DeviceTestResultDataRcyBean;
import com.tool.util.RegulrlyUtils;

import java.util.List;

public class DeviceTestResultDataRcyAdapter extends BaseQuickAdapter<DeviceTestResultDataRcyBean, BaseViewHolder> {
    public DeviceTestResultDataRcyAdapter(@LayoutRes int layoutResId, @Nullable List<DeviceTestResultDataRcyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceTestResultDataRcyBean item) {
        helper.setText(R.id.tv_paramName, item.getParamName());
        helper.setText(R.id.tv_result, item.getResult());
        helper.setText(R.id.tv_unit, item.getParamUnit());
        // Range and unit are joined directly, so range 3.9-6.1 with unit mmol/L shows as
        // 3.9-6.1mmol/L.
        helper.setText(R.id.tv_area, item.getParamArea() + item.getParamUnit());

        /*判断是否正常*/
        if (item.getState().equals("正常")) {
            /*设置显示*/
            ((TextView) helper.getView(R.id.tv_state)).setText(item.getState());
            /*设置颜色*/
            setStateViesBackground(helper, R.drawable.shape_bg_radius20_green);
            setResultTextViewColor(helper, R.color.main_color);

        } else {
            // A state is parsed as a score only when RegulrlyUtils.isNumber accepts it. The 正常
            // check runs first, so that literal never reaches this parse.
            if (RegulrlyUtils.isNumber(item.getState())) {/*纯数字为评分*/
                int x = Integer.valueOf(item.getState());
                ((TextView) helper.getView(R.id.tv_state)).setText(item.getState() + "分");
                // A score of 3 or more counts as normal. For example, 4 shows as 4分 with the green
                // badge and main color, while 2 shows as 2分 with the red badge and red text.
                if (x >= 3) {/*正常*/
                    setStateViesBackground(helper, R.drawable.shape_bg_radius20_green);
                    setResultTextViewColor(helper, R.color.main_color);
                } else {
                    setStateViesBackground(helper, R.drawable.shape_bg_radius20_nonormal_color);
                    setResultTextViewColor(helper, R.color.nonormal_red);
                }

            } else {
                /*设置显示*/
                ((TextView) helper.getView(R.id.tv_state)).setText(item.getState());
                /*设置颜色*/
                setStateViesBackground(helper, R.drawable.shape_bg_radius20_nonormal_color);
                setResultTextViewColor(helper, R.color.nonormal_red);

            }

        }
    }

    /**
     * 设置ResultText的颜色
     */
    private void setResultTextViewColor(BaseViewHolder helper, int resId) {
        ((TextView) helper.getView(R.id.tv_result)).setTextColor(ContextCompat.getColor(MyApplication.getInstance(), resId));
    }

    /**
     * 设置StateViews的背景
     */
    private void setStateViesBackground(BaseViewHolder helper, int resId) {
        helper.getView(R.id.tv_state).setBackground(ContextCompat.getDrawable(MyApplication.getInstance(), resId));
    }
}
