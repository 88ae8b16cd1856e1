/*
 * Lets the user create a new habit alarm or edit an existing one by building up an HMAlarmListBean
 * from three inputs: a type that arrives as a HabitTypeChangeEvent over EventBus, a list of times
 * returned from HabitManagerAddTimeFragment through onFragmentResult, and seven weekday toggles.
 * Whether the screen edits or creates is fixed in onCreateView by whether arguments were passed.
 * The bean, the weekday map and getTimeList are shared state that the click handlers and callbacks
 * read and update. A CursorLoader over internal audio supplies a default ringtone. On confirm, an
 * edit reconciles the bean's AlarmClockInfo list with the stored rows for the same tag and
 * position; a new alarm gets the next free tag index and is added. The bean is then handed back to
 * the previous fragment.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.mine.model.HMAlarmListBean;
import com.galrenex.lifeguardian.business.mine.model.HabitTypeChangeEvent;
import com.galrenex.lifeguardian.common.dao.greendao.entity.AlarmClockInfo;
import com.galrenex.lifeguardian.common.dao.greendao.manager.AlarmClockInfoManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加或修改Fragment
 */
public class HabitManagerAddOrAmendFragment extends BaseHabitManagerFragment implements LoaderManager.LoaderCallbacks<Cursor> {
    @BindView(R.id.tv_alarm_manager_type)
    TextView mTvAlarmManagerType;
    @BindView(R.id.tv_alarm_manager_time)
    TextView mTvAlarmManagerTime;
    @BindView(R.id.tv_alarm_manager_repeat)
    TextView mTvAlarmManagerRepeat;
    @BindView(R.id.tv_alarm_manager_sun)
    TextView mTvAlarmManagerSun;
    @BindView(R.id.tv_alarm_manager_mon)
    TextView mTvAlarmManagerMon;
    @BindView(R.id.tv_alarm_manager_tue)
    TextView mTvAlarmManagerTue;
    @BindView(R.id.tv_alarm_manager_wed)
    TextView mTvAlarmManagerWed;
    @BindView(R.id.tv_alarm_manager_thu)
    TextView mTvAlarmManagerThu;
    @BindView(R.id.tv_alarm_manager_fri)
    TextView mTvAlarmManagerFri;
    @BindView(R.id.tv_alarm_manager_sat)
    TextView mTvAlarmManagerSat;
    @BindView(R.id.tv_habit_manager_add_confirm)
    TextView mTvHabitManagerAddConfirm;
    @BindView(R.id.tv_habit_manager_last_text)
    TextView mTvHabitManagerLastText;
    @BindView(R.id.ll_habit_manager_repeat)
    LinearLayout mLlHabitManagerRepeat;
    @BindView(R.id.line_habit_manager_repeat)
    View mLineHabitManagerRepeat;
    /**
     * Created on the first type click and reused afterwards, so its "hm_selected_type" argument
     * reflects the type shown at that first click only.
     */
    private HabitManagerTimeSelectDialog mTimeSelectDialog;
    /**
     * Used both to start the loader and to recognise it in onLoadFinished.
     */
    private static final int LOADER_ID = 1;

    //星期是否被选中
    private boolean[] isWeekSelected;
    //选中的星期
    private HashMap<Integer, String> mSelectedWeekDay;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    //类型切换接收类
    private HabitTypeChangeEvent mTypeChangeEvent;
    //初始化来自主界面的闹钟对象
    private HMAlarmListBean mAlarmListBean;
    //来自主页闹钟的position
    private int mPosition;
    /**
     * Default ringtone name (extension stripped) and file path from the first internal audio row.
     * They stay null until the loader delivers, and they are used on confirm only when the bean
     * has no ring name.
     */
    private String ringName, ringUrl;
    //是否修改闹钟
    private boolean isEditAlarm;
    //存放已选择的闹钟时间
    private List<String> getTimeList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // view and titleBar used below come from the base class; binding must follow this call
        // because it is handed view.
        super.setViewResource(R.layout.fragment_habit_manager_add, inflater, container, savedInstanceState, true);
        unbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroy; setHabitType receives the events on the main
        // thread.
        EventBus.getDefault().register(this);
        getLoaderManager().initLoader(LOADER_ID, null, this);
        // Index 0 is Sunday through 6 Saturday, the same keys used in mSelectedWeekDay.
        isWeekSelected = new boolean[7];
        getTimeList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            isWeekSelected[i] = false;
        }
        mSelectedWeekDay = new HashMap<>();

        //判断创建新闹钟还是修改闹钟
        if (getArguments() == null) {
            titleBar.setTitle(getString(R.string.item_add_habit_manager));
            // In create mode the repeat divider and last text are hidden.
            setVisible(View.GONE);
            mAlarmListBean = new HMAlarmListBean();
            isEditAlarm = false;
        } else {
            titleBar.setTitle(getString(R.string.alarm_edit));
            isEditAlarm = true;
            Bundle bundle = getArguments();
            //初始化闹钟信息，从主页面传递过来
            mAlarmListBean = bundle.getParcelable("data");
            mPosition = bundle.getInt("position");
            //设置闹钟类型
            mTvAlarmManagerType.setText(mAlarmListBean.getTag());
            //设置闹钟时间
            mTvAlarmManagerTime.setText(mAlarmListBean.getTimes());
            //设置当前闹钟重复日期
            mTvAlarmManagerRepeat.setText(mAlarmListBean.getData().get(0).getRepeat());
            // The repeat value is read from the first AlarmClockInfo only, so getData() must be
            // non-empty here. "每天" selects all seven days; any other value is split on "/".
            if (mAlarmListBean.getData().get(0).getRepeat().equals("每天")) {
                mTvAlarmManagerSun.setSelected(true);
                mTvAlarmManagerMon.setSelected(true);
                mTvAlarmManagerTue.setSelected(true);
                mTvAlarmManagerWed.setSelected(true);
                mTvAlarmManagerThu.setSelected(true);
                mTvAlarmManagerFri.setSelected(true);
                mTvAlarmManagerSat.setSelected(true);
                isWeekSelected[0] = true;
                isWeekSelected[1] = true;
                isWeekSelected[2] = true;
                isWeekSelected[3] = true;
                isWeekSelected[4] = true;
                isWeekSelected[5] = true;
                isWeekSelected[6] = true;
                mSelectedWeekDay.put(0, "日");
                mSelectedWeekDay.put(1, "一");
                mSelectedWeekDay.put(2, "二");
                mSelectedWeekDay.put(3, "三");
                mSelectedWeekDay.put(4, "四");
                mSelectedWeekDay.put(5, "五");
                mSelectedWeekDay.put(6, "六");
            } else {
                cutUpString(mAlarmListBean.getData().get(0).getRepeat());
            }

        }

        return view;
    }

    /**
     * Splits recursively on "/". For example, "一/三/五" selects "一", recurses on "三/五", then selects
     * "五" once no slash is left.
     */
    public void cutUpString(String weekDays) {
        int i = weekDays.indexOf("/");
        if (i != -1) {
            setWeekSelected(weekDays.substring(0, i));
            cutUpString(weekDays.substring(i + 1));
        } else {
            setWeekSelected(weekDays);
        }
    }

    /**
     * Only ever selects and never toggles, so a repeated label is harmless. Labels outside the
     * seven fall to default and are ignored.
     */
    private void setWeekSelected(String weekDay) {
        switch (weekDay) {
            case "日":
                mSelectedWeekDay.put(0, "日");
                mTvAlarmManagerSun.setSelected(true);
                break;
            case "一":
                mSelectedWeekDay.put(1, "一");
                mTvAlarmManagerMon.setSelected(true);
                break;
            case "二":
                mSelectedWeekDay.put(2, "二");
                mTvAlarmManagerTue.setSelected(true);
                break;
            case "三":
                mSelectedWeekDay.put(3, "三");
                mTvAlarmManagerWed.setSelected(true);
                break;
            case "四":
                mSelectedWeekDay.put(4, "四");
                mTvAlarmManagerThu.setSelected(true);
                break;
            case "五":
                mSelectedWeekDay.put(5, "五");
                mTvAlarmManagerFri.setSelected(true);
                break;
            case "六":
                mSelectedWeekDay.put(6, "六");
                mTvAlarmManagerSat.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * Shows or hides the repeat divider and the last text together.
     */
    private void setVisible(int visible) {
        mLineHabitManagerRepeat.setVisibility(visible);
        mTvHabitManagerLastText.setVisibility(visible);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_alarm_manager_type, R.id.tv_alarm_manager_time, R.id.tv_habit_manager_add_confirm, R.id.tv_alarm_manager_sun,
            R.id.tv_alarm_manager_mon, R.id.tv_alarm_manager_tue, R.id.tv_alarm_manager_wed, R.id.tv_alarm_manager_thu, R.id.tv_alarm_manager_fri, R.id.tv_alarm_manager_sat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_alarm_manager_type:
                //类型选择
                if (isEditAlarm) {
                    showMsg("已创建闹铃不能修改类型");
                    return;
                }
                if (mTimeSelectDialog == null) {
                    mTimeSelectDialog = new HabitManagerTimeSelectDialog();
                    Bundle typeBundle = new Bundle();
                    String selectedType = mTvAlarmManagerType.getText().toString().trim();
                    // The placeholder "未选择" is passed to the dialog as an empty selection.
                    if (selectedType.equals("未选择"))
                        selectedType = "";
                    typeBundle.putString("hm_selected_type", selectedType);
                    mTimeSelectDialog.setArguments(typeBundle);
                }
                // Keeps a second tap from showing the dialog again while it is open.
                if (mTimeSelectDialog.getDialog() != null && mTimeSelectDialog.getDialog().isShowing()) {
                    return;
                }
                mTimeSelectDialog.show(getFragmentManager(), "");
                break;
            case R.id.tv_alarm_manager_time:
                //闹钟多次添加时间
                //传递给下个页面所需要的数据
                Bundle bundle = new Bundle();
                // Passes the current time text and the whole bean on; the chosen times come back
                // through onFragmentResult.
                bundle.putString("selected_time", mTvAlarmManagerTime.getText().toString());
                bundle.putParcelable("selected_data", mAlarmListBean);
                startFragment(this, new HabitManagerAddTimeFragment(), bundle);
                break;
            case R.id.tv_alarm_manager_sun:
                //选择日
                setSelectState(mTvAlarmManagerSun, 0, "日");
                break;
            case R.id.tv_alarm_manager_mon:
                //选择一
                setSelectState(mTvAlarmManagerMon, 1, "一");
                break;
            case R.id.tv_alarm_manager_tue:
                //选择二
                setSelectState(mTvAlarmManagerTue, 2, "二");
                break;
            case R.id.tv_alarm_manager_wed:
                //选择三
                setSelectState(mTvAlarmManagerWed, 3, "三");
                break;
            case R.id.tv_alarm_manager_thu:
                //选择四
                setSelectState(mTvAlarmManagerThu, 4, "四");
                break;
            case R.id.tv_alarm_manager_fri:
                //选择五
                setSelectState(mTvAlarmManagerFri, 5, "五");
                break;
            case R.id.tv_alarm_manager_sat:
                //选择六
                setSelectState(mTvAlarmManagerSat, 6, "六");
                break;
            case R.id.tv_habit_manager_add_confirm:
                //添加、修改闹钟确定按钮
                String slelectTimes = mTvAlarmManagerTime.getText().toString().trim();
                String selectType = mTvAlarmManagerType.getText().toString().trim();
                String selectRepeatDays = mTvAlarmManagerRepeat.getText().toString().trim();
                // Checks run in the order time, type, repeat. Empty text or the placeholder counts
                // as missing, and the first failure shows a message and saves nothing.
                if (TextUtils.isEmpty(slelectTimes) || slelectTimes.equals("未选择")) {
                    showMsg("请选择闹铃时间");
                    return;
                }
                if (TextUtils.isEmpty(selectType) || selectType.equals("未选择")) {
                    showMsg("请选择闹铃类型");
                    return;
                }
                if (TextUtils.isEmpty(selectRepeatDays) || selectRepeatDays.equals("未选择")) {
                    showMsg("请选择闹铃重复周期");
                    return;
                }
                //创建新闹钟和修改老闹钟时需要更新的数据
                mAlarmListBean.setAllTimes(getTimeList);
                mAlarmListBean.setTag(selectType);
                mAlarmListBean.setWeekDay(selectRepeatDays);
                //当闹钟铃声为空时，赋予铃声默认值
                if (TextUtils.isEmpty(mAlarmListBean.getRingName())) {
                    mAlarmListBean.setRingName(ringName);
                    mAlarmListBean.setRingUrl(ringUrl);
                }
                List<AlarmClockInfo> clockInfos = mAlarmListBean.getData();
                //判断是否修改闹钟,当为true时表示修改老闹钟，否则表示创建新闹钟
                if (isEditAlarm) {
                    // Sizes decide the action. If the bean list is longer, its rows not equal to
                    // any stored row are added; if shorter, stored rows absent from the bean are
                    // deleted; if equal, all bean rows are updated. For example, 2 stored and 3 in
                    // the bean leaves 1 row in temp, which is added. removeAll matches rows
                    // through AlarmClockInfo.equals.
                    List<AlarmClockInfo> infos = AlarmClockInfoManager.getInstance().queryByTagAndIndex(mAlarmListBean.getTag(), mPosition);
                    //当两个集合中元素个数不同时,判断新集合比原集合多了几条数据
                    if (infos.size() < clockInfos.size()) {
                        //创建新集合，内容等同于当前闹钟集合
                        List<AlarmClockInfo> temp = new ArrayList<>(clockInfos);
                        //利用removeAll(List<E>)方法来删除两个集合对应的相同元素。最后得到的temp集合只包含新集合与旧集合不同的数据
                        temp.removeAll(infos);
                        //将新集合多余的数据添加到数据库
                        AlarmClockInfoManager.getInstance().add(temp);
                    } else if (infos.size() > clockInfos.size()) {//当两个集合中元素个数不同时,当原集合比新集合多
                        //创建新集合，内容等同于原闹钟集合
                        List<AlarmClockInfo> temp = new ArrayList<>(infos);
                        //利用removeAll(List<E>)方法来删除两个集合对应的相同元素。最后得到的temp集合只包含旧集合中新集合没有的数据
                        temp.removeAll(clockInfos);
                        //从数据库删除temp中的数据
                        for (AlarmClockInfo info : temp) {
                            AlarmClockInfoManager.getInstance().delete(info);
                        }
                    } else {
                        //两个集合相等更新旧闹钟数据
                        AlarmClockInfoManager.getInstance().update(clockInfos);
                    }
                    showMsg("修改成功");
                } else {
                    //根据用户选择的闹钟类型重新设置索引
                    List<Integer> allTagAndTagIndex = AlarmClockInfoManager.getInstance().queryAllTagAndTagIndex(selectType);
                    //判断该闹钟类型所存储的闹钟索引是否为空，是的话表示第一次添加该类型闹钟
                    if (allTagAndTagIndex == null || allTagAndTagIndex.size() == 0) {
                        mAlarmListBean.setTagIndex(0);
                    } else {
                        //取的该类型闹钟中索引的最大值，然后在最大值的基础上加1赋予新闹钟索引。目的是确保创建新闹钟，不覆盖老闹钟
                        Integer max = Collections.max(allTagAndTagIndex);
                        mAlarmListBean.setTagIndex(max + 1);
                    }
                    //设置新闹钟图标
                    mAlarmListBean.setImgResId(mTypeChangeEvent.getImgResId());
                    //添加新闹钟到数据库
                    AlarmClockInfoManager.getInstance().add(clockInfos);
                    AlarmClockInfoManager.getInstance().queryAll();
                    showMsg("创建成功");
                }
                //给前一个页面传递数据
                getBeforeFragment().onFragmentResult(getClass().getSimpleName(), mAlarmListBean);
                //关闭当前页面
                returnBack();
                break;
        }
    }

    @Override
    public void onFragmentResult(String fragmentSimpleName, Object data) {
        // Expects an ArrayList of AlarmClockInfo. Null or empty clears the time text and leaves
        // the bean untouched; otherwise the times are sorted ascending by "HH:mm" before
        // updateAll.
        final SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        ArrayList<AlarmClockInfo> result = (ArrayList<AlarmClockInfo>) data;
        if (result == null || result.size() == 0) {
            mTvAlarmManagerTime.setText("");
            return;
        }
        //给时间排序
        Collections.sort(result, new Comparator<AlarmClockInfo>() {
            @Override
            public int compare(AlarmClockInfo before, AlarmClockInfo after) {
                Calendar beforeCal = Calendar.getInstance();
                Calendar afterCal = Calendar.getInstance();
                try {
                    beforeCal.setTime(df.parse(before.getTime()));
                    afterCal.setTime(df.parse(after.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // When both times parse, they fall on the same day, so the difference is within
                // ±86,400,000 ms and fits in an int. For example, 09:00 against 07:30 gives
                // 5,400,000, which puts 07:30 first.
                return (int) (beforeCal.getTimeInMillis() - afterCal.getTimeInMillis());

            }
        });
        //更新每一个闹钟时间的操作
        updateAll(result);
    }


    /**
     * Reconciles the bean's data with the returned list. No existing data adopts the result as is.
     * A longer result turns its extra entries into new AlarmClockInfo objects through
     * createNewAlarm. A shorter one removes the missing rows from the list and deletes them from
     * the database. Equal sizes update the existing rows.
     */
    private void updateAll(ArrayList<AlarmClockInfo> result) {
        List<AlarmClockInfo> alarmClockInfos = mAlarmListBean.getData();

        //当前没有闹钟数据时直接使用返回的数据
        if (alarmClockInfos == null || alarmClockInfos.size() == 0) {
            mAlarmListBean.setData(result);
        } else {
            //判断数据列表中闹钟个数是不是相等的
            if (result.size() > alarmClockInfos.size()) {//当前页面items个数大于上一个页面个数，表示添加了新闹钟
                ArrayList<AlarmClockInfo> temp = new ArrayList<>(result);
                temp.removeAll(alarmClockInfos);
                //创建新闹钟
                createNewAlarm(temp);
            } else if (result.size() < alarmClockInfos.size()) {//当前页面items个数小于上一个页面个数，需要删除底层数据
                List<AlarmClockInfo> copyData = new ArrayList<>(alarmClockInfos);
                copyData.removeAll(result);
                // copyData now holds the rows that are not in the result; they are dropped from
                // the list returned by getData and deleted below.
                alarmClockInfos.removeAll(copyData);
                for (AlarmClockInfo info : copyData) {
                    AlarmClockInfoManager.getInstance().delete(info);
                }
            } else {//items个数相等直接修改原闹钟信息
                AlarmClockInfoManager.getInstance().update(alarmClockInfos);
            }
        }
        // Rebuilds the joined time text in sorted order. For example, ["07:00", "21:30"] gives
        // "07:00/21:30", and getTimeList gets the same two entries.
        String totalTimes = "";
        getTimeList.clear();
        //更新每个时间字段
        for (AlarmClockInfo timeBean : result) {
            totalTimes += timeBean.getTime() + "/";
            getTimeList.add(timeBean.getTime());
        }
        // result is non-empty here, so totalTimes ends with exactly one "/", which this drops.
        totalTimes = totalTimes.substring(0, totalTimes.length() - 1);
        mAlarmListBean.setTotalTimes(totalTimes);
        mTvAlarmManagerTime.setText(totalTimes);
    }

    /**
     * Builds one AlarmClockInfo per time, splitting "HH:mm" into hour and minute (for example,
     * "07:05" gives 7 and 5). Ring, tag, repeat, open flag, ring name, icon and tag index are
     * copied from the bean, and each new row is appended to the bean's data; nothing is written to
     * the database here.
     */
    private void createNewAlarm(ArrayList<AlarmClockInfo> result) {
        List<AlarmClockInfo> clockInfos = mAlarmListBean.getData();
        for (AlarmClockInfo timeBean : result) {
            AlarmClockInfo info = new AlarmClockInfo();
            String[] timeStr = timeBean.getTime().split(":");
            info.setHour(Integer.parseInt(timeStr[0]));
            info.setMin(Integer.parseInt(timeStr[1]));
            info.setRingUrl(mAlarmListBean.getRingUrl());
            info.setTag(mAlarmListBean.getTag());
            info.setRepeat(mAlarmListBean.getWeekDay());
            info.setOpen(mAlarmListBean.isOpen());
            info.setRingName(mAlarmListBean.getRingName());
            info.setImgResId(mAlarmListBean.getImgResId());
            info.setTagIndex(mAlarmListBean.getTagIndex());
            clockInfos.add(info);
        }
    }

    /**
     * Reads the old selection before flipping it on the last line. A selected day is removed from
     * the map; an unselected one is added.
     */
    private void setSelectState(TextView textView, int index, String weedDay) {
        if (textView.isSelected()) {
            mSelectedWeekDay.remove(index);
        } else {
            mSelectedWeekDay.put(index, weedDay);
        }
        // Seven days shows "每天", none shows the once-only string, and anything else is joined by
        // key order.
        if (mSelectedWeekDay.size() == 7
                ) {
            mTvAlarmManagerRepeat.setText("每天");
        } else if (mSelectedWeekDay.size() == 0) {
            mTvAlarmManagerRepeat.setText(getString(R.string.hm_only_once_alarm));
        } else {
            String totalSelectedDay = "";
            List<Map.Entry<Integer, String>> data = new ArrayList<>(mSelectedWeekDay.entrySet());
            // HashMap order is not guaranteed, so entries are sorted by key. For example, keys {5,
            // 1, 3} give "一/三/五".
            Collections.sort(data, new Comparator<Map.Entry<Integer, String>>() {
                @Override
                public int compare(Map.Entry<Integer, String> o1, Map.Entry<Integer, String> o2) {
                    return o1.getKey().compareTo(o2.getKey());
                }
            });

            for (Map.Entry<Integer, String> selectedDay : data) {
                totalSelectedDay += selectedDay.getValue() + "/";
            }
            mTvAlarmManagerRepeat.setText(totalSelectedDay.substring(0, totalSelectedDay.length() - 1));
        }
        textView.setSelected(!textView.isSelected());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setHabitType(HabitTypeChangeEvent event) {
        mTypeChangeEvent = event;
        mTvAlarmManagerType.setText(event.getType());
        mAlarmListBean.setImgResId(event.getImgResId());
        mAlarmListBean.setTag(event.getType());
        showMsg("设置成功");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy, matching the register in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Queries every internal audio file with no filter, returning display name and file path,
        // ordered by display name.
        return new CursorLoader(getActivity(), MediaStore.Audio.Media.INTERNAL_CONTENT_URI,    //获取内部存储音频的Uri
                new String[]{MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA},//Cursor的列名
                null,                                   //相当于sql语句的where子句，当这个语句中有 “ ? ” 符号时，第四个参数中的值就会依次替换到这些?中
                null,                                   //每个“ ? ”符号依次被替换的值
                MediaStore.Audio.Media.DISPLAY_NAME);   //查询结果的排序方式
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
            case LOADER_ID:
                // Only the first row in name order is used. An empty cursor makes moveToFirst
                // false and leaves ringName and ringUrl unchanged.
                if (cursor != null && cursor.moveToFirst()) {
                    ringName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)); //取第一条音频的名称作为默认铃声
                    if (ringName != null) {
                        // ringUrl is read only when a name was found.
                        ringName = removeEx(ringName);
                        ringUrl = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA)); //音频文件路径
                    }
                }
                break;
        }
    }

    /**
     * The cursor is not kept beyond onLoadFinished, so there is nothing to release here.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Cuts from the last dot. For example, "alarm.ogg" gives "alarm" and "a.b.mp3" gives "a.b".
     * Null, empty or dotless names are returned as they are.
     */
    public String removeEx(String fileName) {
        if (fileName != null && fileName.length() > 0) {
            int dot = fileName.lastIndexOf('.');
            if ((dot > -1) && (dot < (fileName.length()))) {
                return fileName.substring(0, dot);
            }
        }
        return fileName;
    }
}
