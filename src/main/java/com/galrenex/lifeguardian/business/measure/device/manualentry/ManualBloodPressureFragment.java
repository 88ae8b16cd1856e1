/*
 * Manual blood-pressure entry screen: three ruler pickers set the systolic, diastolic and
 * heart-rate labels, and each label is recolored whenever its value changes. Those label texts are
 * the only state the methods share. checkData refuses any label that still reads "0".
 * getSubmitData copies the labels and the inherited date and time labels into an
 * AddBloodPressureMsgBean and an event map, so the submitted values are exactly the text shown on
 * screen.
 */
package com.galrenex.lifeguardian.business.measure.device.manualentry;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.measure.DeviceDataHelper;
import com.galrenex.lifeguardian.business.measure.HearthParamEnum;
import com.galrenex.lifeguardian.business.measure.device.model.AddBloodPressureMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.dranonix.widget.RulerView;

import java.util.HashMap;

/**
 * 手动录入-血压计
 */

public class ManualBloodPressureFragment extends ManualBaseFragment {

    /**
     * Value labels inside each measurement row; their text is the single source for both
     * validation and the submitted bean.
     */
    private TextView systolic;
    private TextView diastolic;
    private TextView heartRate;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_measure_manual_bloodpressure;
    }

    @Override
    protected void initViews() {
        // Each row reuses the same child ids (tvManualentryData, manualentryDetail,
        // manualentryUtil, rulerView), so the lookups below must go through the row container
        // rather than contentView to reach the right copy.
        LinearLayout llMeasureSystolic = contentView.findViewById(R.id.llMeasureSystolic);
        LinearLayout llMeasureDiastolic = contentView.findViewById(R.id.llMeasureDiastolic);
        LinearLayout llMeasureHeart = contentView.findViewById(R.id.llMeasureHeart);

        LinearLayout llRulerViewSystolic = contentView.findViewById(R.id.llRulerViewSystolic);
        LinearLayout llRulerViewDiastolic = contentView.findViewById(R.id.llRulerViewDiastolic);
        LinearLayout llRulerViewHeart = contentView.findViewById(R.id.llRulerViewHeart);

        systolic = llMeasureSystolic.findViewById(R.id.tvManualentryData);
        diastolic = llMeasureDiastolic.findViewById(R.id.tvManualentryData);
        heartRate = llMeasureHeart.findViewById(R.id.tvManualentryData);

        ((TextView) llMeasureSystolic.findViewById(R.id.manualentryDetail)).setText(getString(R.string.xyj_ssy));
        ((TextView) llMeasureDiastolic.findViewById(R.id.manualentryDetail)).setText(getString(R.string.xyj_szy));
        ((TextView) llMeasureHeart.findViewById(R.id.manualentryDetail)).setText(getString(R.string.xyj_xinlv));
        ((TextView) llMeasureSystolic.findViewById(R.id.manualentryUtil)).setText(getString(R.string.blood_company));
        ((TextView) llMeasureDiastolic.findViewById(R.id.manualentryUtil)).setText(getString(R.string.blood_company));
        ((TextView) llMeasureHeart.findViewById(R.id.manualentryUtil)).setText(getString(R.string.bpm));

        RulerView rulerViewSystolic = llRulerViewSystolic.findViewById(R.id.rulerView);
        RulerView rulerViewDiastolic = llRulerViewDiastolic.findViewById(R.id.rulerView);
        RulerView rulerViewHeart = llRulerViewHeart.findViewById(R.id.rulerView);

        // 收缩压
        float start = 90;
        // All three rulers share this one configuration: start at 90, range 0 to 200, step 1.
        float minValue = 0;
        float maxValue = 200;
        float interval = 1.0f;
        rulerViewSystolic.setValue(start, minValue, maxValue, interval);
        // The label starts at "0" whatever the ruler's start value is, so checkData rejects
        // submission until the listener has written a value.
        systolic.setText("0");
        rulerViewSystolic.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // Ruler values are truncated to whole numbers for display, e.g. 120.7 becomes
                // "120".
                systolic.setText((int) value + "");
                // Color is judged again on every change, keyed by the enum name so
                // DeviceDataHelper is built for the systolic parameter.
                judgeValueColor(value, systolic, HearthParamEnum.systolic.name());
            }
        });

        // 舒张压
        rulerViewDiastolic.setValue(start, minValue, maxValue, interval);
        diastolic.setText("0");
        rulerViewDiastolic.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                diastolic.setText((int) value + "");
                // Same flow as systolic, but the helper is keyed by the diastolic enum name.
                judgeValueColor(value, diastolic, HearthParamEnum.diastolic.name());
            }
        });

        // 心率
        rulerViewHeart.setValue(start, minValue, maxValue, interval);
        heartRate.setText("0");
        rulerViewHeart.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                heartRate.setText((int) value + "");
                // Same flow again, keyed by the heart-rate enum name; the text stays a whole
                // number like the two pressures.
                judgeValueColor(value, heartRate, HearthParamEnum.heartRate.name());
            }
        });
    }

    /**
     * 判定数值的颜色
     *
     * @param value
     * @param textView
     * @param paramName
     */
    private void judgeValueColor(float value, TextView textView, String paramName) {


        // A fresh helper is built on each call from the parameter name; any state other than the
        // literal "正常", including null, paints the value red, otherwise it takes the main color.
        DeviceDataHelper deviceDataHelper = new DeviceDataHelper(paramName);
        String state = deviceDataHelper.checkDataState(value);
        if (!"正常".equals(state)) {
            textView.setTextColor(getResources().getColor(R.color.nonormal_red));
        } else {
            // 正常
            textView.setTextColor(getResources().getColor(R.color.main_color));
        }

    }

    @Override
    protected NetRequestMethodNameEnum getSubmitMethodName() {
        // Selects the ADD_BLOOD_PRESSURE request name for this screen's submission.
        return NetRequestMethodNameEnum.ADD_BLOOD_PRESSURE;
    }

    @Override
    protected Object getSubmitData() {
        AddBloodPressureMsgBean addBloodPressureMsgBean = new AddBloodPressureMsgBean();
        addBloodPressureMsgBean.setSystolic(systolic.getText().toString());
        addBloodPressureMsgBean.setDiastolic(diastolic.getText().toString());
        // The manual-entry flag is sent as the string "1", as on the other manual-entry screens
        // here.
        addBloodPressureMsgBean.setManualEntry("1");
        addBloodPressureMsgBean.setHeartRate(heartRate.getText().toString());
        // Builds the timestamp by joining the date label and the time label with a space and
        // appending ":00", so a time label of "08:30" becomes "08:30:00" after the date.
        addBloodPressureMsgBean.setMeasureDate(tvMeasureDate.getText().toString() + " " + tvMeasureTime.getText().toString() + ":00");
        // A new map replaces eventMap on each call and holds the same three label texts, keyed by
        // HearthParamEnum names.
        eventMap = new HashMap<>();
        eventMap.put(HearthParamEnum.systolic.name(), systolic.getText().toString());
        eventMap.put(HearthParamEnum.diastolic.name(), diastolic.getText().toString());
        eventMap.put(HearthParamEnum.heartRate.name(), heartRate.getText().toString());
        return addBloodPressureMsgBean;
    }

    @Override
    protected boolean checkData() {
        // Checks run in the order systolic, diastolic, heart rate; only the first label still
        // reading "0" is reported, and true is returned only when none do.
        if ("0".equals(systolic.getText().toString())) {
            showMsg("请先选择收缩压！");
            return false;
        } else if ("0".equals(diastolic.getText().toString())) {
            showMsg("请先选择舒张压！");
            return false;
        } else if ("0".equals(heartRate.getText().toString())) {
            showMsg("请先选择心率！");
            return false;
        }
        return true;
    }
}
