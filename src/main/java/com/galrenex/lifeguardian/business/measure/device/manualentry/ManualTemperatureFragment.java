/*
 * Lets the user pick a body temperature on a ruler, shows the value coloured by whether it is
 * normal, and supplies it with the measure time to the inherited submit flow. The ruler listener
 * writes into tvTemperature. checkData and getSubmitData both read that text back rather than the
 * ruler itself.
 */
package com.galrenex.lifeguardian.business.measure.device.manualentry;

import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.measure.DeviceDataHelper;
import com.galrenex.lifeguardian.business.measure.HearthParamEnum;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.service.model.AddTemperatureMsgBean;
import com.dranonix.widget.RulerView;

public class ManualTemperatureFragment extends ManualBaseFragment {

    TextView tvTemperature;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_measure_manual_temperature;
    }

    @Override
    protected void initViews() {
        tvTemperature = (TextView) contentView.findViewById(R.id.tv_temperature);
        RulerView rulerTemperature = (RulerView) contentView.findViewById(R.id.rulerView_temperature);
        //设置参数
        rulerTemperature.setValue(37.0f, 30.0f, 46.0f, 0.1f);

        rulerTemperature.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float currentValue) {
                // The float is shown as is, not truncated, so the text keeps its decimal part and
                // that exact string is what gets submitted.
                tvTemperature.setText("" + currentValue);
                // Same colour rule as the other manual fragments: any state other than the normal
                // label turns the text red, otherwise it uses the main colour.
                DeviceDataHelper deviceDataHelper = new DeviceDataHelper(HearthParamEnum.temperature.name());
                String state = deviceDataHelper.checkDataState(currentValue);
                if (!"正常".equals(state)) {
                    tvTemperature.setTextColor(getResources().getColor(R.color.nonormal_red));
                }else {
                    tvTemperature.setTextColor(getResources().getColor(R.color.main_color));
                }
            }
        });
    }

    @Override
    protected NetRequestMethodNameEnum getSubmitMethodName() {
        return NetRequestMethodNameEnum.ADD_TEMPERATURE;
    }

    @Override
    protected Object getSubmitData() {
        AddTemperatureMsgBean msgBean = new AddTemperatureMsgBean();
        // Date and time texts joined with a space, with ":00" seconds appended.
        msgBean.setMeasureDate(tvMeasureDate.getText().toString() + " " + tvMeasureTime.getText().toString() + ":00");
        msgBean.setTemperature(tvTemperature.getText().toString());
        msgBean.setManualEntry("1");
        return msgBean;
    }
    @Override
    protected boolean checkData() {
        // Only the exact text "0" counts as unset; any other text, including a decimal form,
        // passes.
        if ("0".equals(tvTemperature.getText().toString())) {
            showMsg("请先选择体温温度！");
            return false;
        }
        return true;
    }
}
