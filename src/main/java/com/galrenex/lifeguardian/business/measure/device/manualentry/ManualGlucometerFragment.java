/*
 * Manual blood-sugar entry: a wheel puts the chosen meal-related test time into tvDietType, and a
 * ruler sets the glucose value in tvGlucomTerValue. The wheel's label decides how the value is
 * colored: text containing "餐后" uses the presenter's after-meal range, and anything else uses its
 * before-meal range. The same label also decides which numeric measure type is submitted. Color is
 * judged only when the ruler moves, so changing the wheel afterwards leaves the color unchanged
 * until the next ruler change. checkData rejects a zero value, and getSubmitData copies both
 * labels plus the date and time labels into an AddGlucometerMsgBean.
 */
package com.galrenex.lifeguardian.business.measure.device.manualentry;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.measure.DeviceDataHelper;
import com.galrenex.lifeguardian.business.measure.HearthParamEnum;
import com.galrenex.lifeguardian.business.measure.device.model.AddGlucometerMsgBean;
import com.galrenex.lifeguardian.business.measure.device.presenter.GlucometerPresenter;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.customview.CycleWheelView;
import com.dranonix.widget.RulerView;

import java.util.Arrays;
import java.util.List;

/**
 * 血糖仪-手动录入
 */

public class ManualGlucometerFragment extends ManualBaseFragment {

    /**
     * Holds the wheel's selected label; its exact text drives both the range choice and the
     * submitted measure type.
     */
    private TextView tvDietType;
    private TextView tvGlucomTerValue;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_measure_manual_glucometer;
    }

    @Override
    protected void initViews() {
        // 登记选择器
        LinearLayout llMeasureGlucometer = contentView.findViewById(R.id.llMeasureGlucometer);
        LinearLayout llRulerViewGlucometer = contentView.findViewById(R.id.llRulerViewGlucometer);
        TextView manualentryDetailBloodGlu = llMeasureGlucometer.findViewById(R.id.manualentryDetail);
        manualentryDetailBloodGlu.setText(getString(R.string.bloodSugar));
        TextView manualentryUtilBloodGlu = llMeasureGlucometer.findViewById(R.id.manualentryUtil);
        manualentryUtilBloodGlu.setText(getString(R.string.mmol_l_unit));
        RulerView rulerViewGlu = llRulerViewGlucometer.findViewById(R.id.rulerView);
        tvGlucomTerValue = llMeasureGlucometer.findViewById(R.id.tvManualentryData);
        tvDietType = contentView.findViewById(R.id.tvDt);
        CycleWheelView wheelViewDt = contentView.findViewById(R.id.wheelViewDt);

        // Wheel labels come from the glucometerTestTime string array, and getSubmitData maps only
        // six exact label texts, so the array's entries must match those case labels to produce a
        // measure type.
        String[] strings = getResources().getStringArray(R.array.glucometerTestTime);
        List<String> mSelectList = Arrays.asList(strings);

        wheelViewDt.setLabels(mSelectList);
        // Preselects the third label (index 2).
        wheelViewDt.setSelection(2);
        wheelViewDt.setAlphaGradual(0.6f);
        wheelViewDt.setDivider(R.color.main_color, 2);
        wheelViewDt.setSolid(Color.WHITE, Color.WHITE);
        wheelViewDt.setLabelColor(R.color.text_test_time);
        wheelViewDt.setLabelSelectColor(R.color.main_color);
        // setWheelSize declares CycleWheelViewException; it is caught and printed so the rest of
        // initViews still runs.
        try {
            wheelViewDt.setWheelSize(3);
        } catch (CycleWheelView.CycleWheelViewException e) {
            e.printStackTrace();
        }

        wheelViewDt.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                // The label is written as is; the current glucose value is not recolored here.
                tvDietType.setText(label);
            }
        });


        // Range 0 to 20 in 0.1 steps, starting at 0, with the label also starting at "0".
        float start = 0;
        float minValue = 0;
        float maxValue = 20;
        float interval = 0.1f;

        rulerViewGlu.setValue(start, minValue, maxValue, interval);
        tvGlucomTerValue.setText("0");
        rulerViewGlu.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // The float text keeps its decimal, so zero shows as "0.0", which checkData also
                // treats as no selection.
                tvGlucomTerValue.setText(value + "");
                judgeValueColor(value, tvGlucomTerValue);
            }
        });
    }

    /**
     * 判定数值的颜色
     *
     * @param value
     * @param textView
     */
    private void judgeValueColor(float value, TextView textView) {

        // A new presenter is created on each change to read the current range strings.
        GlucometerPresenter presenter = new GlucometerPresenter();

        String areaStr;
        // 包含“餐后”字眼，表示是餐后
        if (tvDietType.getText().toString().contains("餐后")) {
            areaStr = presenter.getAfterArea();
        } else {
            areaStr = presenter.getBeforeArea();
        }
        // The range string must contain "-": e.g. "3.9-6.1" gives min "3.9" and max "6.1", while a
        // string without "-" makes the [1] index throw ArrayIndexOutOfBoundsException.
        String min = areaStr.split("-")[0];
        String max = areaStr.split("-")[1];

        HearthParamEnum bloodSugar = HearthParamEnum.bloodSugar;
        DeviceDataHelper deviceDataHelper = new DeviceDataHelper(bloodSugar.name());
        // The three-argument checkDataState judges the value against these explicit min and max
        // strings; any state other than "正常" shows red.
        String state = deviceDataHelper.checkDataState((float) Float.valueOf(value), min, max);
        if (!"正常".equals(state)) {
            textView.setTextColor(getResources().getColor(R.color.nonormal_red));
        } else {
            // 正常
            textView.setTextColor(getResources().getColor(R.color.main_color));
        }

    }

    @Override
    protected NetRequestMethodNameEnum getSubmitMethodName() {
        return NetRequestMethodNameEnum.ADD_GLUCOMETER;
    }

    @Override
    protected Object getSubmitData() {
        AddGlucometerMsgBean glucometerMsg = new AddGlucometerMsgBean();
        // Maps the label to the codes "1" to "6" in breakfast, lunch, dinner order, with before
        // then after for each meal; a label outside these six makes no setMeasureType call.
        switch (tvDietType.getText().toString()) {
            case "早餐前":
                glucometerMsg.setMeasureType("1");
                break;
            case "早餐后":
                glucometerMsg.setMeasureType("2");
                break;
            case "午餐前":
                glucometerMsg.setMeasureType("3");
                break;
            case "午餐后":
                glucometerMsg.setMeasureType("4");
                break;
            case "晚餐前":
                glucometerMsg.setMeasureType("5");
                break;
            case "晚餐后":
                glucometerMsg.setMeasureType("6");
                break;
        }

        glucometerMsg.setBloodSugar(tvGlucomTerValue.getText().toString());
        glucometerMsg.setMeasureDate(tvMeasureDate.getText().toString() + " " + tvMeasureTime.getText().toString() + ":00");
        glucometerMsg.setManualEntry("1");

        return glucometerMsg;
    }

    @Override
    protected boolean checkData() {
        // Both "0" (the initial text) and "0.0" (a float zero from the ruler) count as no
        // selection.
        if ("0".equals(tvGlucomTerValue.getText().toString())
                || "0.0".equals(tvGlucomTerValue.getText().toString())) {
            showMsg("请先选择血糖浓度！");
            return false;
        }
        return true;
    }
}
