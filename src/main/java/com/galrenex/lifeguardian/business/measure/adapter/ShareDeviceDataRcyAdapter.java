/*
 * Binds one shared device measurement to each RecyclerView row through BaseQuickAdapter. Each row
 * shows the result with its unit, the parameter name and a state label. The result and state text
 * are then colored by whether the state counts as normal.
 */
package com.galrenex.lifeguardian.business.measure.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.measure.device.model.DeviceShareDataBean;

import java.util.List;

public class ShareDeviceDataRcyAdapter extends BaseQuickAdapter<DeviceShareDataBean, BaseViewHolder> {
    public ShareDeviceDataRcyAdapter(@LayoutRes int layoutResId, @Nullable List<DeviceShareDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceShareDataBean item) {
        // Result and unit are joined with no space, so a result of 5.2 with unit mmol/L shows as
        // 5.2mmol/L.
        helper.setText(R.id.tv_param_result, item.getResult() + item.getParamUnit())
                .setText(R.id.tv_param_name, item.getParamName())
                .setText(R.id.tv_param_state, item.getState());
        // The literal 正常 state and the app's dataNothing string both get the ordinary colors, and
        // any other state turns both texts red. Each branch sets both colors so a recycled row
        // never keeps the previous item's color.
        if (item.getState().equals("正常") || item.getState().equals(MyApplication.getInstance().getResources().getString(R.string.dataNothing))) {
            helper.setTextColor(R.id.tv_param_result, ContextCompat.getColor(MyApplication.getInstance(), R.color.text_color_important));
            helper.setTextColor(R.id.tv_param_state, ContextCompat.getColor(MyApplication.getInstance(), R.color.text_color_help));
        } else {
            helper.setTextColor(R.id.tv_param_result, ContextCompat.getColor(MyApplication.getInstance(), R.color.nonormal_red));
            helper.setTextColor(R.id.tv_param_state, ContextCompat.getColor(MyApplication.getInstance(), R.color.nonormal_red));
        }
    }
}
