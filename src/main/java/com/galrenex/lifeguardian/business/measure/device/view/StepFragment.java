/*
 * Shows live step, calorie and distance figures from the wristband, plus a line chart of stored
 * step records for one day. broadCastReceiver copies DATA_REAL_TIME values into three fields and
 * calls testIng, and testIngRefreshView renders those fields into the texts and the dial.
 * getSqlDataToLineChartView rebuilds the chart: it reads Step_Sleep_InfoManager for the switcher's
 * date and hands the labels and values to setDataToLineChatView and MpChartHelp. The day arrows
 * reload the chart, and the left header arrow asks WristbandActivity for the neighbouring
 * fragment; the right one is hidden.
 */
package com.galrenex.lifeguardian.business.measure.device.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.common.dao.greendao.entity.Step_Sleep_Info;
import com.galrenex.lifeguardian.common.dao.greendao.manager.Step_Sleep_InfoManager;
import com.galrenex.lifeguardian.customview.SwitchDay_LinearLayout;
import com.galrenex.lifeguardian.customview.TurntableView;
import com.galrenex.lifeguardian.customview.charthelp.MpChartHelp;
import com.galrenex.lifeguardian.customview.view_interface.IMpChartCallBack;
import com.jalvinor.bluetooth.modle.WristbandDataEntity;
import com.jalvinor.bluetooth.ble.analysis.Wristband;

import java.util.ArrayList;
import java.util.List;

public class StepFragment extends DeviceBaseFragment implements View.OnClickListener, IMpChartCallBack {

    private TextView tv_stepNum;
    private TextView tv_caloriesNum;
    private TextView tv_distanceNum;
    private TurntableView turntableView;
    private LineChart mChart;
    private SwitchDay_LinearLayout switchDay_linearLayout;


    /**
     * Last real-time values from the band, kept so testIngRefreshView can render them; they start
     * at 0.
     */
    private int realTimeCalorie;
    private int realTimeMileage;
    private int realTimeStep;
    /**
     * Created on the first chart draw and reused after that; it passes chart taps back through
     * sendChartDataToView.
     */
    private MpChartHelp chartHelp;

    @Override
    protected int getHeadContentViewId() {
        return R.layout.layout_wristband_step_head;
    }

    @Override
    protected int getBottomContentViewId() {
        return R.layout.layout_wristband_step_bottom;
    }


    @Override
    protected String getInstructionForUse() {
        return "http://www.healthapp.example/app/appweb/operate-band";
    }

    @Override
    protected boolean isShowLayoutBottom() {
        return false;
    }

    @Override
    protected void initViews() {
        ((WristbandActivity) getActivity()).setTitleBar();
        ((WristbandActivity) getActivity()).showTitleBarColor(R.color.main_color);
        turntableView = (TurntableView) headContentView.findViewById(R.id.turntableView);

        // The right header arrow is hidden, so only the left one gets a listener below.
        headContentView.findViewById(R.id.layout_switch_fragment).findViewById(R.id.tv_ToRight).setVisibility(View.GONE);
        TextView tv_ToLeft = (TextView) headContentView.findViewById(R.id.layout_switch_fragment).findViewById(R.id.tv_ToLeft);

        tv_stepNum = (TextView) headContentView.findViewById(R.id.stepNum);
        tv_caloriesNum = (TextView) headContentView.findViewById(R.id.calories_num);
        tv_distanceNum = (TextView) headContentView.findViewById(R.id.distance_num);
        mChart = (LineChart) bottomContentView.findViewById(R.id.step_chart);

        switchDay_linearLayout = (SwitchDay_LinearLayout) bottomContentView.findViewById(R.id.layout_switch_day);
        switchDay_linearLayout.findViewById(R.id.left_time).setOnClickListener(this);
        switchDay_linearLayout.findViewById(R.id.right_time).setOnClickListener(this);
        // The chart is filled from stored data as soon as the views exist, before any band data
        // arrives.
        getSqlDataToLineChartView(switchDay_linearLayout.getDayTime());

        // The dial starts empty until the first real-time packet.
        turntableView.setProgress(0);

        tv_ToLeft.setText("<");
        tv_ToLeft.setOnClickListener(this);
        setBackgroundColor(R.color.main_color);
    }

    @Override
    protected String getTitle() {
        return getResources().getString(R.string.wristBand);
    }


    @Override
    protected List<IntentFilter> getBroadCastIntent() {
        List<IntentFilter> intentFilterList = new ArrayList<>();
        intentFilterList.add(new IntentFilter("Wristband"));
        return intentFilterList;
    }

    @Override
    protected void broadCastReceiver(Intent intent) {
        if (intent.getAction().equals("Wristband")) {
            Bundle bd = intent.getExtras();
            if (bd != null) {
                WristbandDataEntity wristbandDataEntity = bd.getParcelable(intent.getAction());

                if (wristbandDataEntity != null) {
                    // Only real-time packets are used here; SleepFragment handles sleep packets on
                    // the same action.
                    if (Wristband.DATA_REAL_TIME.equals(wristbandDataEntity.getSign())) {
                        realTimeCalorie = wristbandDataEntity.getRealTimeCalorie();
                        realTimeMileage = wristbandDataEntity.getRealTimeMileage();
                        realTimeStep = wristbandDataEntity.getRealTimeStep();
                        testIng();
                    }
                }

            }
        }
    }

    @Override
    protected String getDeviceKey() {
        return "Wristband";
    }

    @Override
    protected void testIngRefreshView() {
        tv_stepNum.setText("" + realTimeStep);
        tv_caloriesNum.setText("" + realTimeCalorie);
        // Distance is the band value divided by 1000 as a float, so 2500 shows as 2.5.
        tv_distanceNum.setText("" + realTimeMileage / 1000f);
        // Progress is scaled so that 10000 steps maps to 100. For example, 2500 steps gives 25.0,
        // and counts above 10000 give values over 100.
        turntableView.setProgress((realTimeStep / 10000f) * 100);
    }

    @Override
    protected boolean isSetTitleBar() {
        return false;
    }


    private void getSqlDataToLineChartView(String date) {
        /**折线图的界面处理**/
        List<Step_Sleep_Info> stepDays = Step_Sleep_InfoManager.getInstance().findDataByUserId_Date(date);

        ArrayList<String> xValues = new ArrayList<>(); // x轴标签
        ArrayList<Float> yValue = new ArrayList<>();

        // A null or empty result leaves both lists empty, which setDataToLineChatView turns into a
        // chart with no labels.
        if (stepDays != null && stepDays.size() != 0) {
            for (Step_Sleep_Info info : stepDays) {
                yValue.add(Float.valueOf(info.getStepValue()));
                xValues.add(info.getTime());
            }
        }

        setDataToLineChatView(xValues, yValue);
    }

    @SuppressLint("ResourceAsColor")
    private void setDataToLineChatView(ArrayList<String> mXList, ArrayList<Float> mylist) {
        int x = 0;
        ArrayList<Entry> yVals = new ArrayList<>(); // y轴的数据
        if (mylist != null) {
            for (Float value : mylist) {
                yVals.add(new Entry(value, x++));
            }
        }

        ArrayList<String> xValues ;
        // An empty label list is passed on as null rather than as an empty list.
        if (mXList.size()==0){
            xValues=null;
        }else {
            xValues=mXList;
        }


        // create a dataset
        LineDataSet lineDataSet = new LineDataSet(yVals, "公里");

        if (chartHelp == null) {
            chartHelp = new MpChartHelp(this);
        }
        chartHelp.showLineChart(mChart, lineDataSet, xValues, 0f, 0f, 0f, 30000f);
    }


    @Override
    public void onClick(View v) {
        // Each day arrow switches the day first, so getDayTime returns the new date before the
        // chart is rebuilt.
        switch (v.getId()) {
            case R.id.left_time:
                switchDay_linearLayout.leftClick();
                getSqlDataToLineChartView(switchDay_linearLayout.getDayTime());
                break;
            case R.id.right_time:
                switchDay_linearLayout.rightClick();
                getSqlDataToLineChartView(switchDay_linearLayout.getDayTime());
                break;
            case R.id.tv_ToLeft:
                ((WristbandActivity) getActivity()).toLeftFragment();
                break;

            default:
                break;
        }


    }

    @Override
    public void sendChartDataToView(Entry e) {
        // A tapped chart point's value is shown as a message.
        super.showMsg("" + e.getVal());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Restores this fragment's title colour when it is shown again, since sibling fragments
        // apply their own.
        if (!hidden) {
            ((WristbandActivity) getActivity()).showTitleBar(R.color.main_color);
        }
    }


}
