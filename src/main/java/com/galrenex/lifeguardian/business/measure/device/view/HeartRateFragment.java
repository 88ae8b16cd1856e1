/*
 * Shows wristband heart-rate data on a dial, a number, a state text and a line chart, in either a
 * real-time or a history mode. A broadcast with action "Wristband" that carries a real-time record
 * stores its rate in realHeartRate and starts the base class polling. The polling calls
 * testIngRefreshView, which repaints the head views and, while isReal holds, appends a point to
 * the chart. Switching to history asks the presenter for one day's records, and showHeartRateData
 * rebuilds the chart from them. The chart's limit lines come from the presenter's normal limits or
 * from presenter2's sport-mode limits.
 */
package com.galrenex.lifeguardian.business.measure.device.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.login.presenter.GetHealthAreaPresenter;
import com.galrenex.lifeguardian.business.measure.HearthParamEnum;
import com.galrenex.lifeguardian.business.measure.device.IHeartRateContract;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryGetHeartRateDataBean;
import com.galrenex.lifeguardian.business.measure.device.presenter.HeartRatePresenter;
import com.galrenex.lifeguardian.customview.SwitchDay_LinearLayout;
import com.galrenex.lifeguardian.customview.Turntable_CircleView;
import com.galrenex.lifeguardian.customview.charthelp.MpChartHelp;
import com.galrenex.lifeguardian.customview.view_interface.IMpChartCallBack;
import com.galrenex.lifeguardian.util.LogUtil;
import com.tool.util.DateUtils;
import com.jalvinor.bluetooth.modle.WristbandDataEntity;
import com.jalvinor.bluetooth.ble.analysis.Wristband;

import java.util.ArrayList;
import java.util.List;

public class HeartRateFragment extends DeviceBaseFragment implements View.OnClickListener, IHeartRateContract.IHeartRateView, IMpChartCallBack, GetHealthAreaPresenter.OnGetHealthAreaCallBack {

    /**
     * True while the chart is in real-time mode. testIngRefreshView appends live points only then,
     * and onClick flips it together with the mode label and the day-switch buttons.
     */
    private boolean isReal = true;

    private Turntable_CircleView taskView;
    private TextView tvHeartRateNum, tvHeartRateState, tvExcerciseMode;
    private TextView tvLeftTime, tvRightTime;
    private TextView tv_switch_state;
    private SwitchDay_LinearLayout switchDay_linearLayout;

    private LineChart mChart;
    /**
     * Written by broadcastReceiver and read by testIngRefreshView during polling.
     */
    private float realHeartRate;

    private IHeartRateContract.IHeartRatePresenter presenter;
    /**
     * Sport-mode presenter, created the first time exercise mode is switched on and reused after
     * that. Only its limits are used here.
     */
    private IHeartRateContract.IHeartRatePresenter presenter2;
    private MpChartHelp chartHelp;
    /**
     * Normal heart-rate limits. Both being zero means they are not loaded yet, and
     * initCommonBusiness uses that as its trigger to fetch them.
     */
    private float limit_Max = 0, limit_Min = 0;

    /**
     * Current history data set, kept so getHealthAreaSuccess can redraw it with new limits.
     */
    private ArrayList<String> xValues = new ArrayList<>();
    private ArrayList<Float> yValues = new ArrayList<>();

    @Override
    protected int getHeadContentViewId() {
        return R.layout.layout_wristband_heart_rate_head;
    }

    @Override
    protected int getBottomContentViewId() {
        return R.layout.layout_wristband_heart_rate_bottom;
    }

    @Override
    protected void initViews() {
        // initView must run first because it finds tvLeftTime and tvRightTime. Those are disabled
        // below because the fragment starts in real-time mode.
        initView();
        ((WristbandActivity) getActivity()).setTitleBar();
        ((WristbandActivity) getActivity()).showTitleBarColor(R.color.wristband_heartRate_color);
        chartHelp = new MpChartHelp(this);
        presenter = new HeartRatePresenter(this);
        tvLeftTime.setEnabled(false);
        tvRightTime.setEnabled(false);
    }

    @Override
    protected boolean isShowLayoutBottom() {
        return false;
    }

    private void initView() {
        taskView = (Turntable_CircleView) headContentView.findViewById(R.id.tasks_view);
        taskView.setRefreshTime(1000L);
        tvHeartRateNum = (TextView) headContentView.findViewById(R.id.heartRate_num);
        tvHeartRateState = (TextView) headContentView.findViewById(R.id.heartRateState);
        tvExcerciseMode = (TextView) headContentView.findViewById(R.id.excercise_mode);
        headContentView.findViewById(R.id.layout_switch_fragment).findViewById(R.id.tv_ToLeft).setVisibility(View.GONE);
        TextView tvToRight = (TextView) headContentView.findViewById(R.id.layout_switch_fragment).findViewById(R.id.tv_ToRight);
        ((ImageView) headContentView.findViewById(R.id.layout_switch_fragment).findViewById(R.id.fragment_switch_icon)).setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.heart));
        ((TextView) headContentView.findViewById(R.id.layout_switch_fragment).findViewById(R.id.fragment_switch_content)).setText(getResources().getString(R.string.heartRate));

        switchDay_linearLayout = (SwitchDay_LinearLayout) bottomContentView.findViewById(R.id.layout_switch_day);
        tvLeftTime = (TextView) switchDay_linearLayout.findViewById(R.id.left_time);
        tvRightTime = (TextView) switchDay_linearLayout.findViewById(R.id.right_time);
        tv_switch_state = (TextView) bottomContentView.findViewById(R.id.switch_chart_State);
        mChart = (LineChart) bottomContentView.findViewById(R.id.heartRate_chart);
        tvToRight.setText(">");

        tvLeftTime.setOnClickListener(this);
        tvRightTime.setOnClickListener(this);
        tvToRight.setOnClickListener(this);
        tv_switch_state.setOnClickListener(this);
        tvExcerciseMode.setOnClickListener(this);
        super.setBackgroundColor(R.color.wristband_heartRate_color);
    }

    @Override
    protected String getTitle() {
        return getResources().getString(R.string.wristBand);
    }

    @Override
    protected List<IntentFilter> getBroadCastIntent() {
        List<IntentFilter> filters = new ArrayList<>();
        filters.add(new IntentFilter("Wristband"));
        return filters;
    }

    @Override
    protected void initCommonBusiness() {
        // Limits load only while both are still zero, so a presenter that returns zeros is asked
        // again on the next call. The list is read as min at index 0 and max at index 1.
        if (limit_Max == 0 && limit_Min == 0) {
            List<Float> list = presenter.getHeartRateLimit();
            limit_Min = list.get(0);
            limit_Max = list.get(1);
        }
        initRealTimeChartView();
    }

    @Override
    protected String getInstructionForUse() {
        return "http://www.vendor-app.example/app/appweb/operate-band";
    }

    @Override
    protected boolean isSetTitleBar() {
        return false;
    }

    @Override
    protected void broadCastReceiver(Intent intent) {
        // getAction is used without a null check, so every received broadcast must carry an
        // action.
        if (intent.getAction().equals("Wristband")) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                WristbandDataEntity wristbandDataEntity = bundle.getParcelable(intent.getAction());
                if (wristbandDataEntity != null) {
                    // Only real-time records update the view; records with any other sign are
                    // ignored.
                    if (Wristband.DATA_REAL_TIME.equals(wristbandDataEntity.getSign())) {
                        realHeartRate = wristbandDataEntity.getRealTimeRate();
                    /*进入轮训方法*/
                        super.testIng();
                    }
                }
            }
        }
    }

    @Override
    protected String getDeviceKey() {
        return "Wristband";
    }

    /**
     * 轮询时展示的方法
     */
    @Override
    protected void testIngRefreshView() {
        taskView.setProgress(realHeartRate);
        tvHeartRateNum.setText("" + (int) realHeartRate);
        tvHeartRateState.setText(presenter.getHeartRateState(realHeartRate));
        // In history mode the head views still follow live data, but the chart keeps showing the
        // chosen day's records.
        if (isReal) {
            chartHelp.addEntry(mChart, DateUtils.getHourMin(), realHeartRate);
        }
    }

    /**
     * 实时图表 开始展示时 没有数据
     */
    private void initRealTimeChartView() {
        // These local lists shadow the fields, so the stored history set used by
        // getHealthAreaSuccess is not replaced by the seed point.
        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<Float> yValues = new ArrayList<>();
        // The loop runs once. It seeds the chart with a single value of 70 labelled with the
        // current hour and minute, so the chart has something to draw before live data arrives.
        for (int i = 0; i < 1; i++) {
            yValues.add(70f);
            xValues.add(DateUtils.getHourMin());
        }
        setDataToLineChatView(xValues, yValues);
    }

    /**
     * 设置数据源 到折线图
     */
    @SuppressLint("ResourceAsColor")
    private void setDataToLineChatView(final ArrayList<String> xValues, final ArrayList<Float> yValue) {
        // Each value becomes an Entry whose index is its position in the list, which matches the x
        // label at the same position. A null list gives an empty data set.
        ArrayList<Entry> yValues = new ArrayList<>();
        int i = 0;
        if (yValue != null) {
            for (Float y : yValue) {
                yValues.add(new Entry(y, i++));
            }
        }
        final LineDataSet dataSet = new LineDataSet(yValues, "bpm");
        // Drawing is posted to the UI thread so the chart is only touched there, whichever thread
        // calls this. The y axis spans 0 to 200, with limit lines at the stored min and max.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chartHelp.showLineChart(mChart, dataSet, xValues, limit_Min, limit_Max, 0, 200);
            }
        });

    }

    /**
     * 设置数据源 到折线图
     */
    @SuppressLint("ResourceAsColor")
    private void setDataToLineChatView(final ArrayList<String> xValues, final ArrayList<Float> yValue, final float limit_Max, final float limit_Min) {
        // Works like the overload above, except that the limit parameters shadow the fields. The
        // chart uses the given limits while the stored ones stay unchanged.
        ArrayList<Entry> yValues = new ArrayList<>();
        int i = 0;
        if (yValue != null) {
            for (Float y : yValue) {
                yValues.add(new Entry(y, i++));
            }
        }
        final LineDataSet dataSet = new LineDataSet(yValues, "bpm");
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chartHelp.showLineChart(mChart, dataSet, xValues, limit_Min, limit_Max, 0, 200);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_time:
                switchDay_linearLayout.leftClick();
                getHeartRate();
                break;
            case R.id.right_time:
                switchDay_linearLayout.rightClick();
                getHeartRate();
                break;
            case R.id.switch_chart_State:
                // The mode is read back from the label's own text, so the label doubles as the
                // mode state and must hold exactly these two strings.
                if (tv_switch_state.getText().toString().equals("历史")) {
                    tv_switch_state.setText("实时");
                    // Returning to real-time resets the chart to the seed point and disables the
                    // day buttons.
                    initRealTimeChartView();
                    tvLeftTime.setEnabled(false);
                    tvRightTime.setEnabled(false);
                    isReal = true;
                } else {
                    tv_switch_state.setText("历史");
                    isReal = false;
                    tvLeftTime.setEnabled(true);
                    tvRightTime.setEnabled(true);
                    // Entering history loads the day the switcher currently shows.
                    getHeartRate();
                }
                break;
            case R.id.excercise_mode: {
                String mode = tvExcerciseMode.getText().toString();
                // Exercise mode toggles on the button's current text. When the button offers to
                // start, the colours change and the chart's limit lines move to the sport-mode
                // limits. Otherwise the normal colours return and the lines go back to the stored
                // limits.
                if (mode.equals(getResources().getString(R.string.start_excercise_mode))) {
                    tvExcerciseMode.setText(getResources().getString(R.string.close_excercise_mode));
                    ((WristbandActivity) getActivity()).showTitleBarColor(R.color.wristband_heartRate_other_color);
                    super.setBackgroundColor(R.color.wristband_heartRate_other_color);
                    if (presenter2 == null) {
                        presenter2 = new HeartRatePresenter(this, HearthParamEnum.heartRateSportMode.name());
                    }
                    // Sport-mode limits are read in the same min, max order as the normal ones.
                    final List<Float> heartRateLimit = presenter2.getHeartRateLimit();
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            chartHelp.setMaxLimitLine(mChart, heartRateLimit.get(0), heartRateLimit.get(1));
                            showMsg("运动模式已启动");
                        }
                    });
                } else {
                    tvExcerciseMode.setText(getResources().getString(R.string.start_excercise_mode));
                    ((WristbandActivity) getActivity()).showTitleBarColor(R.color.wristband_heartRate_color);
                    super.setBackgroundColor(R.color.wristband_heartRate_color);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            chartHelp.setMaxLimitLine(mChart, limit_Min, limit_Max);
                            showMsg("运动模式已关闭");
                        }
                    });
                }
            }
            break;
            case R.id.tv_ToRight:
                ((WristbandActivity) getActivity()).toRightFragment();
                break;
        }
    }

    /**
     * Posts to a Handler on the calling thread's looper. After 600 ms it closes the loading view
     * and shows msg.
     */
    private void showToastDelayed(final String msg) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                closeLoading();
                showMsg(msg);
            }
        }, 600);
    }

    /**
     * 通过时间请求历史纪录
     */
    private void getHeartRate() {
        // The day switcher gives the month and day and never passes today, so a day later in the
        // year than today belongs to the previous year.
        String day = switchDay_linearLayout.getDayTime();
        // compareTo is a plain string comparison, so it orders days correctly only when both
        // strings share the same fixed-width month-day layout.
        int year = Integer.parseInt(DateUtils.getNowYear());
        presenter.getHeartRateData((day.compareTo(DateUtils.getNowMonthAndDay()) > 0 ? year - 1 : year) + "-" + day);
    }

    @Override
    public void showHeartRateData(List<HistoryGetHeartRateDataBean.DataBean> list) {
        if (list != null) {
            // New lists replace the fields and become the current history set for
            // getHealthAreaSuccess. Each record gives one x label from its measure date and one y
            // value from its heart rate.
            xValues = new ArrayList<>();
            yValues = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                xValues.add(DateUtils.DayToMMSS(list.get(i).getMeasureDate()));
                yValues.add(Float.valueOf(list.get(i).getHeartRate()));
            }
            setDataToLineChatView(xValues, yValues);
        } else {
            // A null list draws an empty chart.
            setDataToLineChatView(null, null);
        }
    }

    @Override
    public void sendChartDataToView(Entry entry) {
        // Shows the value of the entry that chartHelp reports back.
        showMsg("" + entry.getVal());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the fragment becomes visible again, it restores the normal heart-rate title
        // bar colour.
        if (!hidden) {
            ((WristbandActivity) getActivity()).showTitleBar(R.color.wristband_heartRate_color);
        }
    }

    @Override
    public void getHealthAreaSuccess() {
        // Re-reads the limits after the health range arrives and redraws the stored history set
        // with them. The fields limit_Min and limit_Max keep their old values.
        List<Float> list = presenter.getHeartRateLimit();
        float new_min = list.get(0).floatValue();
        float new_max = list.get(1).floatValue();
        LogUtil.e("NetRequest ** ", "min是 " + new_min + "   max是 " + new_max);
        setDataToLineChatView(xValues, yValues, new_max, new_min);
    }

    @Override
    public void getHealthAreaErr(String msg) {
        showMsg(msg);
    }
}
