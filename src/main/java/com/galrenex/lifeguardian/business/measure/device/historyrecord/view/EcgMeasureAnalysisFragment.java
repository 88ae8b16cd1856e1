/*
 * Shows one day's ECG summary: the number of active records and a list of automatically detected
 * rhythm events with their counts. The day comes from the SwitchDay_LinearLayout. initView sets
 * date from it, and each left or right tap moves the switcher, recomputes date and calls getData,
 * which resets the screen before requesting that day. Tapping an event row opens EcgEventFragment
 * with the eventTimes, date, name and id arguments it reads in getBundle. Tapping the record row
 * opens EcgSignFragment unless the count is "0".
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.adapter.EcgEventRcyAdapter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.EcgEventRcyBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.GetEcgWithDateDataBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.GetEcgWithDateMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.customview.SwitchDay_LinearLayout;
import com.tool.util.DateUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class EcgMeasureAnalysisFragment extends BaseNonPresenterFragment implements View.OnClickListener {
    @BindView(R.id.layout_switch_day)
    SwitchDay_LinearLayout switchDayLinearLayout;
    @BindView(R.id.rcy_record_ecg_event)
    RecyclerView rcyRecordEcgEvent;
    @BindView(R.id.tv_noEvent)
    TextView tvNoEvent;
    @BindView(R.id.itemRecordSign)
    View itemRecordSign;
    @BindView(R.id.tv_sign_times)
    TextView signFrequency;

    private EcgEventRcyAdapter adapter;
    private List<EcgEventRcyBean> list;
    /**
     * The server's active record count as a string. initData resets it to "0", which onClick
     * treats as no records.
     */
    private String times = "";
    /**
     * The day being shown: the year, a hyphen, then the switcher's day, as built by getDate. It is
     * sent with each request and passed to both detail fragments.
     */
    private String date = "";

    public EcgMeasureAnalysisFragment() {
        super(NetRequestMethodNameEnum.GET_ECG_WITH_DATE, null, null, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initView, and initView must set date and create the list and
        // adapter before getData uses them.
        super.setViewResource(R.layout.fragment_ecg_measure_analysis, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        initView();
        getData();
        return view;
    }

    private void getData() {
        // Clears the previous day's count and list and shows the no-event text first, so a failed
        // or empty response leaves a blank day rather than stale data.
        initData();
        GetEcgWithDateMsgBean msgBean = new GetEcgWithDateMsgBean();
        msgBean.setDate(date);
        msgBean.setTerminalType("1");
        getBusinessData(msgBean, new NetResultCallBack<GetEcgWithDateDataBean>() {
            @Override
            public void onSuccess(GetEcgWithDateDataBean response, String methodName) {
                // Only the first data entry is read; each of its autoRecord entries becomes one
                // row with name, count and id.
                times = response.getData().get(0).getActiveRecord();
                signFrequency.setText(times+"次");
                list.clear();
                int rhythmCount = response.getData().get(0).getAutoRecord().size();
                for (int i = 0; i < rhythmCount; i++) {
                    String frequency = response.getData().get(0).getAutoRecord().get(i).getCount();
                    String name = response.getData().get(0).getAutoRecord().get(i).getRhythmName();
                    String id = response.getData().get(0).getAutoRecord().get(i).getRhythmId();
                    EcgEventRcyBean ecgEventRcyBean = new EcgEventRcyBean();
                    ecgEventRcyBean.setEventName(name);
                    ecgEventRcyBean.setTimes(frequency);
                    ecgEventRcyBean.setId(id);
                    list.add(ecgEventRcyBean);
                }
                // When the day has no rhythm entries, the no-event text stays visible as initData
                // left it.
                if(list.size()>0) {
                    tvNoEvent.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                showMsg(errorMes);
            }

            // Nothing to do here, since initData has already shown the empty state for this day.
            @Override
            public void onDataEmpty(String response, String methodName) {

            }
        });
    }

    private void initView() {
        //初始化选择时间
        date = getDate();

        titleBar.setTitle("测量分析");
        itemRecordSign.setOnClickListener(this);

        list = new ArrayList<>();
        adapter = new EcgEventRcyAdapter(R.layout.item_rcy_ecg_event, list);
        rcyRecordEcgEvent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyRecordEcgEvent.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .size(1).color(Color.parseColor("#DEDEDE"))
                .build());
        rcyRecordEcgEvent.setAdapter(adapter);
        rcyRecordEcgEvent.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Arguments come from the tapped row and the current date field, so the detail
                // screen shows the day that is selected now.
                Bundle bundle = new Bundle();
                bundle.putString("eventTimes", ((EcgEventRcyBean) adapter.getData().get(position)).getTimes());
                bundle.putString("date", date);
                bundle.putString("name", ((EcgEventRcyBean) adapter.getData().get(position)).getEventName());
                bundle.putString("id", ((EcgEventRcyBean) adapter.getData().get(position)).getId());
                startFragment(EcgMeasureAnalysisFragment.this, new EcgEventFragment(), bundle);
            }
        });

        // Both arrows are handled in onClick, which moves the switcher before reading the new day.
        switchDayLinearLayout.findViewById(R.id.left_time).setOnClickListener(this);
        switchDayLinearLayout.findViewById(R.id.right_time).setOnClickListener(this);
    }

    private void initData() {
        times = "0";
        signFrequency.setText(times+"次");
        list.clear();
        adapter.notifyDataSetChanged();
        tvNoEvent.setVisibility(View.VISIBLE);
    }

    /**
     * The switcher's day with its year. The switcher never passes today, so a day later in the
     * year than today belongs to the previous year.
     */
    private String getDate() {
        String day = switchDayLinearLayout.getDayTime();
        int year = Integer.parseInt(DateUtils.getNowYear());
        // Compares the two day strings character by character. With day "12-30", today "01-05" and
        // current year Y, "12-30" is greater, giving (Y-1)-12-30; with day "01-03" the result is
        // Y-01-03.
        return (day.compareTo(DateUtils.getNowMonthAndDay()) > 0 ? year - 1 : year) + "-" + day;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.itemRecordSign:
                // A value of "0" also covers a failed or empty request, since initData set it; in
                // that case a message is shown instead of opening EcgSignFragment.
                if(!times.equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("signTimes", times);
                    bundle.putString("date", date);
                    startFragment(this, new EcgSignFragment(), bundle);
                }else {
                    showMsg("该项无记录");
                }
                break;
            case R.id.left_time://时间左
                // The switcher must move before getDate reads it, and date must be updated before
                // getData sends it.
                switchDayLinearLayout.leftClick();
                date = getDate();
                getData();
                break;
            case R.id.right_time://时间右
                switchDayLinearLayout.rightClick();
                date = getDate();
                getData();
                break;

            default:
                break;
        }
    }

}
