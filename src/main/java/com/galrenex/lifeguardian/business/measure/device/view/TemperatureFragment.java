/*
 * Shows thermometer readings: the latest value on a dial with a state text, and a list of one
 * day's records fetched through TemperaturePresenter. initViews binds the widgets and an empty
 * RecyclerView adapter. initCommonBusiness then creates the presenter, starts
 * TemperatureUploadService and loads the switcher's day. Each "temperature" broadcast updates the
 * reading, calls testIng and passes changed readings on for sharing. The presenter returns records
 * through setDataToRcyView, and the day arrows prefix a year to the switcher's day and request
 * again.
 */
package com.galrenex.lifeguardian.business.measure.device.view;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.measure.DeviceDataHelper;
import com.galrenex.lifeguardian.business.measure.HearthParamEnum;
import com.galrenex.lifeguardian.business.measure.device.ITemperatureContract;
import com.galrenex.lifeguardian.business.measure.device.adapter.TemperatureResultRcyAdapter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryTemperatureActivity;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryTemperatureFragment;
import com.galrenex.lifeguardian.business.measure.device.manualentry.ManualEntryActivity;
import com.galrenex.lifeguardian.business.measure.device.manualentry.ManualTemperatureFragment;
import com.galrenex.lifeguardian.business.measure.device.model.TemperatureResulDataRcytBean;
import com.galrenex.lifeguardian.business.measure.device.presenter.TemperaturePresenter;
import com.galrenex.lifeguardian.customview.SwitchDay_LinearLayout;
import com.galrenex.lifeguardian.customview.Turntable_CircleView;
import com.tool.util.DateUtils;
import com.jalvinor.bluetooth.modle.TemperatureDataEntity;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 体温计
 */
public class TemperatureFragment extends DeviceBaseFragment implements View.OnClickListener, ITemperatureContract.ITemperatureView {


    private TextView tv_temp_num;
    private TextView tv_temp_state;
    private ITemperatureContract.ITemperaturePresenter presenter;

    private Turntable_CircleView taskView;
    private SwitchDay_LinearLayout switchDay_linearLayout;
    private TemperatureResultRcyAdapter mAdapter;
    private RecyclerView mRcyView;

    /**
     * Latest reading from the device; 0 until the first broadcast.
     */
    private float temperature = 0f;
    /**
     * Last value passed on for sharing, which setShareData uses to skip repeats.
     */
    private float shareTempTemperature = 0f;


    @Override
    protected int getHeadContentViewId() {
        return R.layout.layout_temperature_head;
    }

    @Override
    protected int getBottomContentViewId() {
        return R.layout.layout_temperature_bottom;
    }

    @Override
    protected void initViews() {
        taskView = (Turntable_CircleView) headContentView.findViewById(R.id.tasks_view);
        tv_temp_num = (TextView) headContentView.findViewById(R.id.temperature_num);
        tv_temp_state = (TextView) headContentView.findViewById(R.id.temperature_state);
        mRcyView = (RecyclerView) bottomContentView.findViewById(R.id.rcy_temperature);

        switchDay_linearLayout = (SwitchDay_LinearLayout) bottomContentView.findViewById(R.id.layout_switch_day);
        switchDay_linearLayout.findViewById(R.id.right_time).setOnClickListener(this);
        switchDay_linearLayout.findViewById(R.id.left_time).setOnClickListener(this);

        initRcy();

    }

    @Override
    protected void initCommonBusiness() {
        // Created only once, so repeated calls reuse the same presenter.
        if (presenter == null) {
            presenter = new TemperaturePresenter(this);
        }
        // Started on every call; Android delivers a new start command to a service that is already
        // running rather than creating a second instance.
        getActivity().startService(new Intent(getActivity(), com.galrenex.lifeguardian.service.TemperatureUploadService.class));
        getDataFromServer();
    }

    @Override
    protected String getInstructionForUse() {
        return "http://www.healthapp.example/app/appweb/operate-temperate";
    }

    @Override
    protected boolean isShowLayoutBottom() {
        return false;
    }

    /**
     * Starts the list empty; setDataToRcyView later replaces it with the presenter's records.
     */
    private void initRcy() {
        mRcyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcyView.setHasFixedSize(true);
        mRcyView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity()).color(getResources().getColor(R.color.text_test_time))
                        .size(1).margin(100, 0).build());

        List<TemperatureResulDataRcytBean> list = new ArrayList<>();

        mAdapter = new TemperatureResultRcyAdapter(R.layout.item_temperature_result, list);

        mRcyView.setAdapter(mAdapter);

    }

    @Override
    protected String getTitle() {
        return getResources().getString(R.string.device_temperature);
    }

    @Override
    protected List<IntentFilter> getBroadCastIntent() {
        List<IntentFilter> intentFilterList = new ArrayList<>();
        intentFilterList.add(new IntentFilter("temperature"));
        return intentFilterList;
    }

    @Override
    protected void broadCastReceiver(Intent intent) {
        if (intent.getAction().equals("temperature")) {
            Bundle bd = intent.getExtras();
            TemperatureDataEntity temperatureDataEntity = bd.getParcelable("temperature");
            // Parsing sits outside the try, so only failures in testIng or setShareData are caught
            // and logged.
            temperature = Float.parseFloat(temperatureDataEntity.getTemp());
            try {
                testIng();
                /**分享**/
                setShareData();
            } catch (Exception e) {
                Log.i(TAG, e.toString());
                e.printStackTrace();
            }
        }
    }

    private void setShareData() {
        // Uses an exact float comparison: repeated 36.5 readings are shared once, and a change to
        // 36.6 shares again. Because the field starts at 0, a first reading of 0 is not shared.
        if (temperature != shareTempTemperature) {
            // The state passed along comes from DeviceDataHelper's check for the temperature
            // parameter.
            super.getShareData(HearthParamEnum.temperature, getString(R.string.temperature_unit), "" + temperature, new DeviceDataHelper(HearthParamEnum.temperature.name()).checkDataState(temperature));
            shareTempTemperature = temperature;
        }
    }


    @Override
    protected void toHistoryRecordFragment() {
        // Opens the history host activity and names the fragment it should show.
        goActivity(HistoryTemperatureFragment.class.getName(), HistoryTemperatureActivity.class, null);
    }

    @Override
    protected void toManualEntryFragment() {
        goActivity(ManualTemperatureFragment.class.getName(), ManualEntryActivity.class, null);
    }


    @Override
    protected void testIngRefreshView() {
        // The dial takes the raw reading as its progress, and the state text comes from the
        // presenter's check.
        tv_temp_num.setText("" + temperature);
        taskView.setProgress(temperature);
        tv_temp_state.setText(presenter.checkTemperatureState(temperature));
    }

    @Override
    protected String getDeviceKey() {
        return "temperature";
    }

    @Override
    protected String getDeviceName() {
        return getResources().getString(R.string.device_temperature);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_time:
                switchDay_linearLayout.leftClick();
                getDataFromServer();
                break;
            case R.id.right_time:
                switchDay_linearLayout.rightClick();
                getDataFromServer();
                break;
            default:
                break;
        }
    }

    private void getDataFromServer() {
        // The switcher supplies the month and day and never passes today. A day later in the year
        // than today belongs to the previous year.
        String dayTime = "" + switchDay_linearLayout.getDayTime();
        presenter.getDataFromServer(getYearForDay(dayTime) + "-" + dayTime);
    }

    private int getYearForDay(String dayTime) {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // This is a string comparison, so its order follows the calendar only when both values
        // share the same fixed-width format. For example, "12-30" compared with "03-05" is greater
        // and selects the previous year, while "03-01" keeps the current year.
        return dayTime.compareTo(DateUtils.getNowMonthAndDay()) > 0 ? year - 1 : year;
    }

    @Override
    public void setDataToRcyView(List<TemperatureResulDataRcytBean> data) {
        // Replaces the whole list, then closes the loading indicator.
        mAdapter.setNewData(data);
        closeLoading();
    }


}
