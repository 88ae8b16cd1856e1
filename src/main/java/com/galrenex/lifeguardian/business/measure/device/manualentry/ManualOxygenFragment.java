/*
 * Lets the user pick a blood-oxygen saturation and a heart rate on two ruler widgets, shows each
 * picked value as a whole number coloured by whether it is normal, and feeds both values to the
 * inherited submit flow. initViews wires the two layout blocks and their rulers, and the ruler
 * listeners write into the two display fields. checkData and getSubmitData later read that
 * displayed text back, so the text is the only source of the submitted values. getSubmitData also
 * refills the inherited eventMap with the same two values.
 */
package com.galrenex.lifeguardian.business.measure.device.manualentry;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.measure.DeviceDataHelper;
import com.galrenex.lifeguardian.business.measure.HearthParamEnum;
import com.galrenex.lifeguardian.business.measure.device.model.AddOxygenMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.dranonix.widget.RulerView;

import java.util.HashMap;

public class ManualOxygenFragment extends ManualBaseFragment {
    /**
     * Display fields for the chosen values; their text is exactly what gets validated and
     * submitted.
     */
    private TextView tvManualentryDataOxygen,tvManualentryDataHeart;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_measure_manual_oxygen;
    }

    @Override
    protected void initViews() {

        LinearLayout llMeasureOxygen = (LinearLayout) contentView.findViewById(R.id.llMeasureOxygen);
        LinearLayout llRulerViewOxygen = (LinearLayout) contentView.findViewById(R.id.llRulerViewOxygen);
        LinearLayout llMeasureHeart = (LinearLayout) contentView.findViewById(R.id.llMeasureHeart);
        LinearLayout llRulerViewHeart = (LinearLayout) contentView.findViewById(R.id.llRulerViewHeart);

        // Both blocks reuse the same row layout, so the same ids are looked up inside each block
        // to tell the two rows apart.
        TextView tveaderOxygen = (TextView) llMeasureOxygen.findViewById(R.id.manualentryDetail);
        tveaderOxygen.setText("血氧饱和度");
        TextView tveaderHeart = (TextView) llMeasureHeart.findViewById(R.id.manualentryDetail);
        tveaderHeart.setText("心率");

        TextView tvUtilOxygen = (TextView) llMeasureOxygen.findViewById(R.id.manualentryUtil);
        tvUtilOxygen.setText("%");
        TextView tvUtilHeart = (TextView) llMeasureHeart.findViewById(R.id.manualentryUtil);
        tvUtilHeart.setText(getString(R.string.bpm));
        tvManualentryDataOxygen = (TextView) llMeasureOxygen.findViewById(R.id.tvManualentryData);
        tvManualentryDataHeart= (TextView) llMeasureHeart.findViewById(R.id.tvManualentryData);
        RulerView rulerViewOxygen = (RulerView) llRulerViewOxygen.findViewById(R.id.rulerView);
        RulerView rulerViewHeart = (RulerView) llRulerViewHeart.findViewById(R.id.rulerView);
        rulerViewOxygen.setValue(98.0f, 0.0f, 100.0f, 1.0f);
        // The listener is attached only after setValue, so this "0" stays until the user moves the
        // ruler, and checkData reads "0" as nothing chosen yet.
        tvManualentryDataOxygen.setText("0");

        rulerViewOxygen.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float currentValue) {

                // The float is truncated to an int, so 97.6 shows and is later submitted as "97".
                tvManualentryDataOxygen.setText("" + (int) currentValue);
                judgeValueColor(currentValue,tvManualentryDataOxygen,HearthParamEnum.saturation.name());
            }
        });
        rulerViewHeart.setValue(70.0f, 0.0f, 200.0f, 1.0f);
        tvManualentryDataHeart.setText("0");
        rulerViewHeart.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float currentValue) {

                tvManualentryDataHeart.setText("" + (int) currentValue);
                judgeValueColor(currentValue,tvManualentryDataHeart,HearthParamEnum.heartRate.name());
            }
        });

    }

    /**
     * Builds a DeviceDataHelper for the given parameter name and asks it for the state of the
     * value. Any state other than the normal label turns the text red; the normal state restores
     * the main colour. A new helper is built on every ruler move.
     */
    private void judgeValueColor(float value, TextView tvData,String type) {

        DeviceDataHelper deviceDataHelper = new DeviceDataHelper(type);
        String state = deviceDataHelper.checkDataState(value);
        if (!"正常".equals(state)) {
            tvData.setTextColor(getResources().getColor(R.color.nonormal_red));
        }else {
            tvData.setTextColor(getResources().getColor(R.color.main_color));
        }
    }

    @Override
    protected NetRequestMethodNameEnum getSubmitMethodName() {
        return NetRequestMethodNameEnum.ADD_OXYGEN;
    }

    @Override
    protected Object getSubmitData() {
        AddOxygenMsgBean msgBean = new AddOxygenMsgBean();
        // Joins the inherited date and time texts with a space and appends seconds, so a time text
        // of 08:30 becomes 08:30:00.
        msgBean.setMeasureDate(tvMeasureDate.getText().toString() + " " + tvMeasureTime.getText().toString() + ":00");
        msgBean.setSaturation(tvManualentryDataOxygen.getText().toString());
        msgBean.setHeartRate(tvManualentryDataHeart.getText().toString());
        msgBean.setManualEntry("1");

        // eventMap is replaced on each call, so it only holds the values from the latest
        // submission.
        eventMap = new HashMap<>();
        eventMap.put(HearthParamEnum.saturation.name(), tvManualentryDataOxygen.getText().toString());
        eventMap.put(HearthParamEnum.heartRate.name(), tvManualentryDataHeart.getText().toString());

        return msgBean;
    }

    @Override
    protected boolean checkData() {
        boolean isOK=true;
        String oxygen=tvManualentryDataOxygen.getText().toString();
        String heart=tvManualentryDataHeart.getText().toString();
        // Saturation is checked first, so when both values are still "0" only the saturation
        // message appears.
        if ("0".equals(oxygen)) {
            showMsg("请先选择血氧饱和度！");
            isOK=false;
        } else if ("0".equals(heart)) {
            showMsg("请先选择心率！");
            isOK = false;
        }
        return isOK;
    }
}
