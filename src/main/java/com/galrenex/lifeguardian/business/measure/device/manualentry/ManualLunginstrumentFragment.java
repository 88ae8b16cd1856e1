/*
 * Manual spirometer entry with three rulers: vital capacity as a whole number, and PEF and AF with
 * one decimal. Only the vital-capacity label is recolored, and only toward red for the "低" or "偏低"
 * states. checkData requires each of the three labels to differ from "0". getSubmitData copies
 * them, with the date and time labels, into an AddLunginstrumentMsgBean and puts only vital
 * capacity in the event map.
 */
package com.galrenex.lifeguardian.business.measure.device.manualentry;

import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.measure.DeviceDataHelper;
import com.galrenex.lifeguardian.business.measure.HearthParamEnum;
import com.galrenex.lifeguardian.business.measure.device.model.AddLunginstrumentMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.dranonix.widget.RulerView;

import java.util.HashMap;

/**
 * 云智能肺活量仪-手动录入
 */

public class ManualLunginstrumentFragment extends ManualBaseFragment {

    TextView tvVitalcapacity;
    TextView tvVitalcapacityPEF;
    TextView tvVitalcapacityAF;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_measure_manual_lunginstrument;
    }

    @Override
    protected void initViews() {
        // 登记选择器
        tvVitalcapacity = contentView.findViewById(R.id.tv_vitalcapacity);
        tvVitalcapacityPEF = contentView.findViewById(R.id.tv_vitalcapacity_pef);
        tvVitalcapacityAF = contentView.findViewById(R.id.tv_vitalcapacity_af);

        RulerView rulerViewVitalcapacity = contentView.findViewById(R.id.rulerView_vitalcapacity);
        // Starts at 3000 with range 900 to 5000 and step 10; values are truncated to int for
        // display, e.g. 3010.0 becomes "3010".
        rulerViewVitalcapacity.setValue(3000, 900, 5000, 10f);
        rulerViewVitalcapacity.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                tvVitalcapacity.setText((int) value + "");


                // A new helper is built on each change; only "低" and "偏低" turn the text red, so
                // every other state, including null, keeps the main color.
                DeviceDataHelper deviceDataHelper = new DeviceDataHelper(HearthParamEnum.vitalCapacity.name());
                String state = deviceDataHelper.checkDataState(value);
                if ("低".equals(state) ||
                        "偏低".equals(state)) {
                    tvVitalcapacity.setTextColor(getResources().getColor(R.color.nonormal_red));
                } else {
                    // 正常
                    tvVitalcapacity.setTextColor(getResources().getColor(R.color.main_color));
                }
            }
        });

        RulerView rulerViewVitalcapacityPEF = contentView.findViewById(R.id.rulerView_vitalcapacity_pef);
        // The PEF and AF rulers share one setup: start 300, range 0 to 1000, step 0.1.
        rulerViewVitalcapacityPEF.setValue(300, 0, 1000, 0.1f);
        rulerViewVitalcapacityPEF.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // String.format with "%.1f" rounds to one decimal, e.g. 300.04 becomes "300.0",
                // and uses the default locale's decimal separator.
                tvVitalcapacityPEF.setText(String.format("%.1f", value));
            }
        });

        RulerView rulerViewVitalcapacityAF = contentView.findViewById(R.id.rulerView_vitalcapacity_af);
        rulerViewVitalcapacityAF.setValue(300, 0, 1000, 0.1f);
        rulerViewVitalcapacityAF.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                tvVitalcapacityAF.setText(String.format("%.1f", value));
            }
        });
    }
    @Override
    protected NetRequestMethodNameEnum getSubmitMethodName() {
        return NetRequestMethodNameEnum.ADD_LUNGINSTRUMENT;
    }

    @Override
    protected Object getSubmitData() {
        AddLunginstrumentMsgBean addLunginstrumentMsgBean = new AddLunginstrumentMsgBean();
        // The timestamp is the date label, a space, the time label and ":00".
        addLunginstrumentMsgBean.setMeasureDate(tvMeasureDate.getText().toString() + " " + tvMeasureTime.getText().toString() + ":00");
        addLunginstrumentMsgBean.setVitalCapacity(tvVitalcapacity.getText().toString());
        addLunginstrumentMsgBean.setPef(tvVitalcapacityPEF.getText().toString());
        addLunginstrumentMsgBean.setAf(tvVitalcapacityAF.getText().toString());
        addLunginstrumentMsgBean.setManualEntry("1");
        // eventMap is replaced on each call and holds only the vital-capacity text.
        eventMap = new HashMap<>();
        eventMap.put(HearthParamEnum.vitalCapacity.name(),tvVitalcapacity.getText().toString());
        return addLunginstrumentMsgBean;
    }

    @Override
    protected boolean checkData() {
        // Checked in the order vital capacity, PEF, AF; the first label equal to "0" is reported
        // and ends the check with false.
        if ("0".equals(tvVitalcapacity.getText().toString())) {
            showMsg("请先选择肺活量！");
            return false;
        } else if ("0".equals(tvVitalcapacityPEF.getText().toString())) {
            showMsg("请先选择峰流速！");
            return false;
        } else if ("0".equals(tvVitalcapacityAF.getText().toString())) {
            showMsg("请先选择平均流速！");
            return false;
        }
        return true;
    }
}
