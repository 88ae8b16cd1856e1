/*
 * Lists one day's health measurements for the user whose userId comes in the fragment arguments,
 * and lets the user pick another day in CalendarSelectFragment. getData sends a GetHealthMsgBean
 * on the base class's GET_ALL_DATA2 request and refills the list it shares with the adapter. The
 * first load, sent with an empty date, runs when the view is created. After that, the calendar
 * dialog posts a CalendarClickEvent, which this fragment receives through EventBus to update the
 * shown date and load again. The fragment stays registered on EventBus for the life of its view.
 */
package com.galrenex.lifeguardian.business.record.healthdata.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.business.mine.model.MultipleItem;
import com.galrenex.lifeguardian.business.record.healthdata.adapter.HealthDataAdapter;
import com.galrenex.lifeguardian.business.record.healthdata.model.CalendarClickEvent;
import com.galrenex.lifeguardian.business.record.healthdata.model.GetHealthMsgBean;
import com.galrenex.lifeguardian.business.record.healthdata.model.HealthData2Bean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.tool.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HealthDataFragment extends BaseNonPresenterFragment {
    @BindView(R.id.recyclerView_health_data)
    protected RecyclerView recyclerHealthData;
    @BindView(R.id.ll_time_picker)
    protected LinearLayout timePicker;
    @BindView(R.id.tv_time)
    protected TextView showTime;
    @BindView(R.id.ll_empty_data)
    protected LinearLayout emptyDataLayout;
    private int mYear;
    private int mMonth;
    private int mDay;
    private HealthDataAdapter adapter;
    private CalendarSelectFragment fragment;
    private String userId;
    /**
     * Set from today's date and from calendar events; getData takes its date as a parameter
     * instead of reading this field.
     */
    private String requestDate;//搜索日期
    /**
     * The same list instance the adapter was built with; it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<MultipleItem> healthDataList;

    public HealthDataFragment() {
        super(NetRequestMethodNameEnum.GET_ALL_DATA2, null, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_health_data, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        // Pairs with the unregister call in onDestroyView, so each created view registers once.
        EventBus.getDefault().register(this);
        initView();
        // An empty date on the first load lets the reply decide the shown day, because onSuccess
        // replaces the time text with the first measurement's time.
        getData("");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        titleBar.setTitle(getActivity().getResources().getString(R.string.health_data));
        titleBar.setBgColor(R.color.main_color);
        titleBar.setReturnBackStyle(R.drawable.arrows_write_left);
        titleBar.setTitleColor(R.color.white);
        showTime.setText(DateUtils.getYearMonthDay());
        requestDate = DateUtils.getNowYearMonthDay();
        healthDataList = new ArrayList<>();
        adapter = new HealthDataAdapter(healthDataList, this);
        recyclerHealthData.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerHealthData.setAdapter(adapter);
    }

    @OnClick(R.id.ll_time_picker)
    protected void onClickTimePicker() {
        // The dialog instance is reused across taps, and its arguments are replaced each time
        // before show.
        if (fragment == null) {
            fragment = new CalendarSelectFragment();
        }
        Bundle bundle = new Bundle();
        // userId is the value the last getData call read from the arguments.
        bundle.putString("userId", userId);
        bundle.putString("queryType", "1");
        //重新打开日历对话框时，需要把之前的选择日期赋值进去，如果没有获取到（出错情况下），则赋值为当前日期
        String selectDate = DateUtils.changeTime(showTime.getText().toString());
        if (!TextUtils.isEmpty(selectDate)) {
            bundle.putString("selectedDate", selectDate);
        } else {
            bundle.putString("selectedDate", DateUtils.getNowYearMonthDay());
        }
        fragment.setArguments(bundle);
        fragment.show(getChildFragmentManager(), "");
    }

    /**
     * Delivered on the main thread because the handler updates showTime and starts a load that
     * touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCalendarClickEvent(CalendarClickEvent event) {
        requestDate = event.getDate();
        showTime.setText(DateUtils.changeTime2(requestDate));
        getData(event.getDate());
    }

    private void getData(String requestDate) {
        // The arguments must hold userId; a null bundle would throw at getString.
        Bundle bundle = getArguments();
        GetHealthMsgBean bean = new GetHealthMsgBean();
        showLoading("加载中");
        bean.setTerminalType("1");
        bean.setWithDate(requestDate);
        userId = bundle.getString("userId");
        bean.setUserId(userId);
        getBusinessData(bean, new NetResultCallBack<HealthData2Bean>() {
            @Override
            public void onSuccess(HealthData2Bean dataBean, String b_id) {
                closeLoading();
                // Uses only the first data entry and its first measurement's time; an empty data
                // or measure list would throw here.
                HealthData2Bean.DataBean data = dataBean.getData().get(0);
                List<HealthData2Bean.DataBean.MeasureDataBean> measureDataBeanList = data.getMeasureData();
                List<MultipleItem> processedDataList = adapter.processData(dataBean);
                showTime.setText(DateUtils.changeTime2(measureDataBeanList.get(0).getMeasureTime()));
                recyclerHealthData.setVisibility(View.VISIBLE);
                emptyDataLayout.setVisibility(View.GONE);
                // Cleared and refilled in place because the adapter holds this same list.
                healthDataList.clear();
                healthDataList.addAll(processedDataList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg, String b_id) {
                Log.e("onFailure", msg);
                closeLoading();
                // Hides the list without clearing it, unlike onDataEmpty.
                recyclerHealthData.setVisibility(View.GONE);
                emptyDataLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDataEmpty(String msg, String b_id) {
                Log.e("onDataEmpty", msg);
                closeLoading();
                healthDataList.clear();
                adapter.notifyDataSetChanged();
                recyclerHealthData.setVisibility(View.GONE);
                emptyDataLayout.setVisibility(View.VISIBLE);
            }
        });
    }
}
