/*
 * A settings screen for one measurement reminder: the user sets a time on a 24-hour TimePicker,
 * taps measurement items in a three-column grid and picks repeat days in a dialog, then saves
 * through the presenter. When opened for editing, the arguments carry a reminder id, a
 * comma-separated day-label string and a comma-separated item string, which preselect the grid and
 * the dialog and seed the day codes. Fields carry the shared state: listTempMeasure holds chosen
 * item names, listTemp the days ticked in the dialog, repeatCycle the numeric day codes and times
 * the "HH:mm" text. Saving sends an add request when no reminder id was passed and an update
 * request otherwise, and either success posts "refreshRcyList" and leaves the screen.
 */
package com.galrenex.lifeguardian.business.family.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.common.model.SimpleMessageEvent;
import com.galrenex.lifeguardian.business.family.IMeasureNoticeSettingContact;
import com.galrenex.lifeguardian.business.family.adapter.WeekDataAdapter;
import com.galrenex.lifeguardian.business.family.model.WeekDialogRcyBean;
import com.galrenex.lifeguardian.business.family.presenter.MeasureNoticeSettingPresenter;
import com.galrenex.lifeguardian.business.main.adpter.MeasuresAdapter;
import com.galrenex.lifeguardian.business.main.model.MeasuresRcyBean;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.tool.util.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own click listener for the repeat row, as the dialog's confirm/cancel listener and
 * as the view the presenter reports success to.
 */
public class MeasureNoticeSettingFragment extends BaseFragment implements View
        .OnClickListener,CustomDialog.OnClickListener,IMeasureNoticeSettingContact.IMeasureNoticeSetFragment {
    @BindView(R.id.timePicker)
    TimePicker timePicker;
    @BindView(R.id.itemTime)
    View itemTime;
    @BindView(R.id.rcyEquip)
    RecyclerView rcyEquip;
    /**
     * Text view inside itemTime that shows the chosen day labels; the save handler treats empty
     * text here as "no repeat days chosen".
     */
    private TextView tv_listInfo;
    /**
     * Created in initPresent with this fragment as its view, so the success callbacks below come
     * back here.
     */
    private IMeasureNoticeSettingContact.IMeasureNoticeSetPresenter presenter;
    //生成重复周期的数据
    private String repeatCycle = "";
    /**
     * Set only by the time-changed listener, so it stays null until the picker is moved; the save
     * handler then falls back to the current hour and minute.
     */
    private String times;
    /**
     * Backing list shared with measuresAdapter, so index positions in the click listener refer to
     * the same items in both.
     */
    private List<MeasuresRcyBean> listMeasure;
    private MeasuresAdapter measuresAdapter;
    private String userId = "";
    /**
     * Empty when adding a reminder; a non-empty id from the arguments switches saving to the
     * update request.
     */
    private String reminderDetailId = "";
    /**
     * Day labels exactly as passed in the arguments, e.g. "周一,周三"; reused each time the day dialog
     * opens to preselect its rows.
     */
    private String repeatCycleOther = "";
    /**
     * Item names from the arguments, comma-separated; matched against the grid names to preselect
     * items.
     */
    private String devices = "";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // The ButterKnife bind below must run after this call, because it binds the fields from
        // view.
        super.setViewResource(R.layout.fragment_measure_notice_set,inflater, container,
                savedInstanceState, true);
        ButterKnife.bind(this,view);
        // Must run before initTitle, which sets a hint on tv_listInfo assigned here, and before
        // initRcyData, which reads devices.
        getBundleData();
        initPresent();
        initTitle();
        setTimePiker();
        initRcyData();
        return view;
    }

    private void initPresent() {
        presenter = new MeasureNoticeSettingPresenter(this);
    }

    /**
     * Reads the arguments and turns the day labels into numeric codes. Example: "周一,周三" becomes
     * repeatCycle "1,3", and "周末" contributes "0"; labels with no matching case add nothing.
     */
    private void getBundleData() {
        tv_listInfo = ((TextView) itemTime.findViewById(R.id.tv_listInfo));
        itemTime.setOnClickListener(this);
        Bundle bundle = getArguments();
        userId = bundle.getString("userId");
        reminderDetailId = bundle.getString("reminderDetailId");
        repeatCycleOther = bundle.getString("repeatCycle");
        devices = bundle.getString("devices");
        //根据传的字符串进行设置
        if (!TextUtils.isEmpty(repeatCycleOther)) {
            repeatCycle = "";
            // The row shows the incoming labels unchanged, so saving without opening the dialog
            // keeps them and passes the empty-text check.
            tv_listInfo.setText(repeatCycleOther);
            String[] splitRepeatCycle = repeatCycleOther.split(",");
            for (int i = 0; i < splitRepeatCycle.length; i++) {
                switch (splitRepeatCycle[i]) {
                    case "周一":
                        repeatCycle = repeatCycle + "1" + ",";
                        break;

                    case "周二":
                        repeatCycle = repeatCycle + "2" + ",";
                        break;

                    case "周三":
                        repeatCycle = repeatCycle + "3" + ",";
                        break;

                    case "周四":
                        repeatCycle = repeatCycle + "4" + ",";
                        break;

                    case "周五":
                        repeatCycle = repeatCycle + "5" + ",";
                        break;

                    case "周六":
                        repeatCycle = repeatCycle + "6" + ",";
                        break;

                    case "周末":
                        repeatCycle = repeatCycle + "0" + ",";
                        break;
                }
            }
            // Strips the trailing comma that each case appends; the guard skips this when no label
            // matched, so an empty string stays empty.
            if (!TextUtils.isEmpty(repeatCycle)) {
                repeatCycle = repeatCycle.substring(0, repeatCycle.length() - 1);
            }
        }
    }
    /**
     * Names of the selected grid items in the order they were picked; joined with commas as the
     * devices value on save.
     */
    private List<String> listTempMeasure;
    /**
     * Rebuilds the grid from the health_names resource, restores selections from the arguments,
     * then listens for taps that toggle items.
     */
    private void initRcyData() {
        if(listMeasure == null){
            listMeasure = new ArrayList<>();
        }
        listMeasure.clear();
        if(listTempMeasure == null){
            listTempMeasure = new ArrayList<>();
        }
        listTempMeasure.clear();
        // Three items per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(),3);
        rcyEquip.setLayoutManager(manager);
        measuresAdapter = new MeasuresAdapter(R.layout.item_rcy_measures, listMeasure);
        measuresAdapter.isFirstOnly(true);
        rcyEquip.setAdapter(measuresAdapter);
        String[] stringArray = getResources().getStringArray(R.array.health_names);
        for (int i = 0; i <stringArray.length ; i++) {
            MeasuresRcyBean data =  new MeasuresRcyBean();
            data.setMeasureName(stringArray[i]);
            listMeasure.add(data);
        }
        // Selections are restored only after the data is set, because setBundleDataMeasuresData
        // searches measuresAdapter.getData().
        measuresAdapter.setNewData(listMeasure);
       setBundleDataMeasuresData();
        //=====rcy的点击监听事件
        rcyEquip.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter measuresAdapter, View view, int position) {
               // A tap on a selected item removes its name from listTempMeasure and clears the
               // flag; a tap on an unselected item appends its name and sets the flag, redrawing
               // just that position.
               boolean select = ((MeasuresRcyBean)measuresAdapter.getData().get(position)).getSelect();
                if(select){
                    for (int i = 0; i < listTempMeasure.size(); i++) {
                        if(((MeasuresRcyBean)measuresAdapter.getData().get(position)).getMeasureName().equals(listTempMeasure.get(i))){
                            listTempMeasure.remove(i);
                        }
                    }
                    ((MeasuresRcyBean)measuresAdapter.getData().get(position)).setSelect(false);
                    measuresAdapter.notifyItemChanged(position);
                }else {
                    // Reads listMeasure directly, which works because the adapter was given this
                    // same list.
                    String measureName = listMeasure.get(position).getMeasureName();
                    listTempMeasure.add(measureName);
                    ((MeasuresRcyBean)measuresAdapter.getData().get(position)).setSelect(true);
                    measuresAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * 如果是修改的话，bundle里的适配器数据处理
     */
    private void setBundleDataMeasuresData() {
        //关联设备的处理
        if(!TextUtils.isEmpty(devices)) {
            // Each name is matched against the grid in order and only the first equal item is
            // selected; names absent from health_names are ignored. Example: "A,B" with only "B"
            // in the grid selects "B" and adds just "B" to listTempMeasure.
            String[] splitDevices = devices.split(",");
            List<String> arrayList = Arrays.asList(splitDevices);
            Iterator iterator = arrayList.iterator();
            if (listMeasure != null && listMeasure.size() > 0
                    && arrayList != null && arrayList.size() > 0) {
                while (iterator.hasNext()){
                    String next = (String) iterator.next();
                    for (int j = 0; j < measuresAdapter.getData().size(); j++) {
                        if(measuresAdapter.getData().get(j).getMeasureName().equals(next)){
                            measuresAdapter.getData().get(j).setSelect(true);
                            listTempMeasure.add(next);
                            break;
                        }
                    }
                }
                // One full refresh after all flags are set rather than one per item.
                measuresAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Keeps the picker's inner fields from taking focus and shows hours 0 to 23.
     */
    private void setTimePiker() {
        //阻止子控件获取焦点
        timePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        timePicker.setIs24HourView(true);
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hour, int minute) {
                // Zero-pads both parts, so hour 9 and minute 5 give "09:05".
                times = String.format("%02d", hour) + ":" + String.format("%02d", minute);
            }
        });
    }

    /**
     * Sets up the title bar; its right-hand save action validates the choices and sends the add or
     * update request.
     */
    private void initTitle() {
        titleBar.setTitle("测量通知设置");
        titleBar.setRightTitle("保存");
        titleBar.setRightTitleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //需进行逻辑判断，做相应的处理
                if (listTempMeasure != null && listTempMeasure.size() == 0) {
                    // Saving stops with a message when no item is selected; the day check below
                    // runs only after this one passes.
                    showMsg("请选择测量设备");
                } else if (TextUtils.isEmpty(tv_listInfo.getText().toString())) {
                    showMsg("请选择测量周期");
                } else {
                    //设备选择的集合，用逗号分割
                    String devices = "";
                    // Joins the chosen names with commas and drops the last comma, so ["A","B"]
                    // gives "A,B".
                    for (int i = 0; i < listTempMeasure.size(); i++) {
                        devices = devices + listTempMeasure.get(i) + ",";
                    }
                    if (!TextUtils.isEmpty(devices)) {
                        devices = devices.substring(0, devices.length() - 1);
                    }
                    //处理随便点保存时间的情况
                    if (TextUtils.isEmpty(times)) {
                        // Used when the picker was never moved, so a save with the initial time
                        // still sends a value.
                        times = DateUtils.getHourMin();
                    }
                    // The presence of a reminder id picks update over add; both pass the numeric
                    // repeatCycle, not the displayed labels.
                    if (TextUtils.isEmpty(reminderDetailId)) {
                        //添加网络请求
                        presenter.addUserMeasurementData(times, userId, repeatCycle, devices);
                    } else {
                        //修改网络请求
                        presenter.updateUserMeasurementData(times, repeatCycle, devices,
                                reminderDetailId);
                    }
                }
            }
        });
        //条目布局的文字设置
        ((TextView) itemTime.findViewById(R.id.tv_listTitle)).setText("重复");
        tv_listInfo.setHint("请选择时间");
    }
    @Override
    public void onClick(View view) {
        // Only the repeat row is routed here; other ids fall through with no action.
        switch (view.getId()) {
            case R.id.itemTime:
                showRcyDialog();
                break;
        }
    }
    /**
     * Rows of the day dialog, rebuilt every time it opens.
     */
    private List<WeekDialogRcyBean> list;
    private String[] arrayWeek;
    private WeekDataAdapter adapter;
    /**
     * Day names ticked in the open dialog, in tap order until dialogConfirm sorts them.
     */
    private List<String> listTemp;

    /**
     * Builds a fresh day list from the repeatType resource, preselects rows from the incoming
     * labels and shows it in a CustomDialog with this fragment as listener. Because listTemp is
     * cleared and reseeded from repeatCycleOther each time, the preselection reflects the
     * arguments rather than an earlier confirm.
     */
    private void showRcyDialog() {
        if(listTemp == null){
            listTemp = new ArrayList<>();
        }
        listTemp.clear();
        arrayWeek = getResources().getStringArray(R.array.repeatType);
        list = new ArrayList<>();
        for (int i = 0; i < arrayWeek.length; i++) {
            WeekDialogRcyBean data =  new WeekDialogRcyBean();
            data.setDay(arrayWeek[i]);
            list.add(data);
        }
        adapter = new WeekDataAdapter(R.layout.item_week_data_rcy, list);
        // Must follow creation of adapter, because the preselection writes flags into
        // adapter.getData().
        setBundleDataWeekDay();
        //=====rcy的点击监听事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same toggle as the grid: deselecting removes the day name from listTemp,
                // selecting appends it, and only the tapped row is redrawn.
                boolean select = ((WeekDialogRcyBean)adapter.getData().get(position)).getSelect();
                if (select) {
                    for (int i = 0; i < listTemp.size(); i++) {
                        if (((WeekDialogRcyBean) adapter.getData().get(position)).getDay().equals(listTemp.get(i))) {
                            listTemp.remove(i);
                        }
                    }
                    ((WeekDialogRcyBean)adapter.getData().get(position)).setSelect(false);
                    adapter.notifyItemChanged(position);
                } else {
                    String day = list.get(position).getDay();
                    listTemp.add(day);
                    ((WeekDialogRcyBean)adapter.getData().get(position)).setSelect(true);
                    adapter.notifyItemChanged(position);
                }
            }
        });
        // Confirm and cancel come back to dialogConfirm and dialogCancel through
        // setListener(this).
        new CustomDialog.Builder(getActivity())
                .setTitle("自定义日期")
                .setListener(this)
                .setCancel("取消")
                .setConfirm("确定")
                .SingleLevelList(adapter)
                .show();
    }
    /**
     * 如果是修改的话，bundle里的数据处理
     */
    private void setBundleDataWeekDay() {
        //传进来的是重复的字符串
        if (!TextUtils.isEmpty(repeatCycleOther)) {
            // Maps each incoming label to a full day name and selects fixed positions 0 to 6, so
            // the entries of R.array.repeatType must keep that order for the right rows to light
            // up.
            String[] splitRepeatCycle = repeatCycleOther.split(",");
            if (list != null && list.size() > 0) {
                for (int i = 0; i < splitRepeatCycle.length; i++) {
                    switch (splitRepeatCycle[i]) {
                        case "周一":
                            listTemp.add("星期一");
                            adapter.getData().get(0).setSelect(true);
                            break;

                        case "周二":
                            listTemp.add("星期二");
                            adapter.getData().get(1).setSelect(true);
                            break;

                        case "周三":
                            listTemp.add("星期三");
                            adapter.getData().get(2).setSelect(true);
                            break;

                        case "周四":
                            listTemp.add("星期四");
                            adapter.getData().get(3).setSelect(true);
                            break;

                        case "周五":
                            listTemp.add("星期五");
                            adapter.getData().get(4).setSelect(true);
                            break;

                        case "周六":
                            listTemp.add("星期六");
                            adapter.getData().get(5).setSelect(true);
                            break;

                        case "周末":
                            listTemp.add("星期天");
                            adapter.getData().get(6).setSelect(true);
                            break;

                        default:
                            adapter.notifyDataSetChanged();
                            break;
                    }
                }
            }
        }
    }

    /**
     * Turns the ticked days into both the numeric code string and the row label. Example: ticks
     * "星期三" then "星期一", once sorted, give repeatCycle "1,3" and label "周一 周三".
     */
    @Override
    public void dialogConfirm(Object result, String tag) {
        //listtemp中的数据按周1-周天的顺序排列
        repeatCycle = "";
        WeekDialogRcyBean myComparator = new WeekDialogRcyBean();
        // A WeekDialogRcyBean instance serves as the comparator, and its ordering decides the
        // order of both the codes and the label.
        Collections.sort(listTemp, myComparator);
        //星期名中表示日子的字
        String day;
        //条目中显示的文本
        String dayHint = "";
        for (int i = 0; i < listTemp.size(); i++) {
            switch (listTemp.get(i)) {
                case "星期一":
                    repeatCycle = repeatCycle + "1" + ",";
                    break;

                case "星期二":
                    repeatCycle = repeatCycle + "2" + ",";
                    break;

                case "星期三":
                    repeatCycle = repeatCycle + "3" + ",";
                    break;

                case "星期四":
                    repeatCycle = repeatCycle + "4" + ",";
                    break;

                case "星期五":
                    repeatCycle = repeatCycle + "5" + ",";
                    break;

                case "星期六":
                    repeatCycle = repeatCycle + "6" + ",";
                    break;

                case "星期天":
                    repeatCycle = repeatCycle + "0" + ",";
                    break;
            }
        }
        // Drops the trailing comma; left empty when nothing is ticked.
        if (!TextUtils.isEmpty(repeatCycle)) {
            repeatCycle = repeatCycle.substring(0, repeatCycle.length() - 1);
        }

        for (int i = 0; i < listTemp.size(); i++) {
            // Takes the third character of each day name, e.g. "星期五" gives "五", and prefixes "周";
            // the label parts are joined with spaces.
            day = listTemp.get(i).substring(2, 3);
            dayHint = dayHint + "周" + day + " ";
        }
        // Removes the trailing space left by the join.
        if (dayHint.length() > 0) {
            dayHint = dayHint.substring(0, dayHint.length() - 1);
        }
        // With no selection the text is cleared and the hint is shown.
        if (listTemp == null || listTemp.size() == 0) {
            tv_listInfo.setText("");
            tv_listInfo.setHint("请选择时间");
        } else {
            tv_listInfo.setText(dayHint);
        }
    }

    @Override
    public void dialogCancel() {
        // Cancel keeps the days last confirmed (or those passed in) and their label.
    }


    /**
     * Both success callbacks post the same refresh event so the list screen reloads, then return
     * to it.
     */
    @Override
    public void addUserMeasurementSuccess() {
        showMsg("添加成功");
        EventBus.getDefault().post(new SimpleMessageEvent("refreshRcyList"));
        returnBack();
    }

    @Override
    public void updateUserMeasurementSuccess() {
        showMsg("修改成功");
        EventBus.getDefault().post(new SimpleMessageEvent("refreshRcyList"));
        returnBack();
    }
}
