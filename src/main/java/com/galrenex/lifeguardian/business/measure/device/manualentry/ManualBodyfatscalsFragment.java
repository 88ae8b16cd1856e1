/*
 * Manual weight entry for a body-fat scale: one ruler drives a weight label that is recolored on
 * each change. checkData rejects the label while it reads "0". On submission the label is copied,
 * together with the date and time labels, into an AddBodyfatscaleMsgBean and an event map.
 */
package com.galrenex.lifeguardian.business.measure.device.manualentry;

import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.measure.DeviceDataHelper;
import com.galrenex.lifeguardian.business.measure.HearthParamEnum;
import com.galrenex.lifeguardian.business.measure.device.model.AddBodyfatscaleMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.dranonix.widget.RulerView;

import java.util.HashMap;

/**
 * 云智能体脂称-手动录入
 */

public class ManualBodyfatscalsFragment extends ManualBaseFragment {
    TextView tvWeight;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_measure_manual_bodyfatscals;
    }

    @Override
    protected void initViews() {
        // 登记选择器
        tvWeight = contentView.findViewById(R.id.tv_weight);
        RulerView rulerViewWeight = contentView.findViewById(R.id.rulerView_weight);

        // The ruler starts at 60 and spans 10 to 120 in 0.1 steps; the label keeps its layout text
        // until the listener first fires.
        rulerViewWeight.setValue(60, 10, 120, 0.1f);
        rulerViewWeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // The float is appended as is, so the label keeps its decimal form, e.g. 65.5
                // stays "65.5".
                tvWeight.setText(value + "");
                judgeValueColor(value, tvWeight);
            }
        });
    }

    /**
     * 判定数值的颜色
     * @param value
     * @param textView
     */
    private void judgeValueColor(float value, TextView textView){

        DeviceDataHelper deviceDataHelper = new DeviceDataHelper(HearthParamEnum.weight.name());
        String state = deviceDataHelper.checkDataState(value);
        // Any state other than "正常", including null, shows red.
        if (!"正常".equals(state)) {
            textView.setTextColor(getResources().getColor(R.color.nonormal_red));
        } else {
            // 正常
            textView.setTextColor(getResources().getColor(R.color.main_color));
        }

    }

    @Override
    protected NetRequestMethodNameEnum getSubmitMethodName() {
        return NetRequestMethodNameEnum.ADD_BODYFATSCALE;
    }

    @Override
    protected Object getSubmitData() {
        AddBodyfatscaleMsgBean addBodyfatscaleMsgBean = new AddBodyfatscaleMsgBean();
        // The timestamp is the date label, a space, the time label and ":00".
        addBodyfatscaleMsgBean.setMeasureDate(tvMeasureDate.getText().toString() + " " + tvMeasureTime.getText().toString() + ":00");
        addBodyfatscaleMsgBean.setWeight(tvWeight.getText().toString());
        addBodyfatscaleMsgBean.setManualEntry("1");
        eventMap = new HashMap<>();
        // eventMap is replaced on each call and carries only the weight text.
        eventMap.put(HearthParamEnum.weight.name(), tvWeight.getText().toString());
        return addBodyfatscaleMsgBean;
    }

    @Override
    protected boolean checkData() {
        if ("0".equals(tvWeight.getText().toString())) {
            showMsg("请先选择体重！");
            return false;
        }
        return true;
    }
}
