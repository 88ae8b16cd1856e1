/*
 * Manages habit alarm groups stored through AlarmClockInfoManager. onCreateView first seeds six
 * default alarms when the table is empty. It then loads the alarms grouped by tag and tag index,
 * and refreshData re-syncs the system alarms with each stored open flag. Tapping a row opens
 * HabitManagerAddOrAmendFragment for that group, and swiping deletes the group's alarms from both
 * the system and the table. The master switch turns every stored alarm on or off. When a child
 * fragment returns a result, the whole list is rebuilt from storage.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.mine.adapter.HabitManagerAlarmAdapter;
import com.galrenex.lifeguardian.business.mine.model.AlarmClockUpdateEvent;
import com.galrenex.lifeguardian.business.mine.model.HMAlarmListBean;
import com.galrenex.lifeguardian.business.mine.model.HMQueryTagResultBean;
import com.galrenex.lifeguardian.common.dao.greendao.entity.AlarmClockInfo;
import com.galrenex.lifeguardian.common.dao.greendao.manager.AlarmClockInfoManager;
import com.galrenex.lifeguardian.customview.recyclerview.OnActivityTouchListener;
import com.galrenex.lifeguardian.customview.recyclerview.RecyclerTouchListener;
import com.galrenex.lifeguardian.util.AlarmUtil;
import com.galrenex.lifeguardian.util.LogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 运动、喝水、吃药、睡眠 等闹钟管理
 */

public class HabitManagerFragment extends BaseHabitManagerFragment implements RecyclerTouchListener.RecyclerTouchListenerHelper {

    @BindView(R.id.rv_member_habit_manager_alarm)
    RecyclerView mRvMemberHabitManagerAlarm;
    @BindView(R.id.iv_member_habit_manager_add)
    ImageView mIvMemberHabitManagerAdd;
    Unbinder unbinder;
    @BindView(R.id.switch_habit_manager)
    Switch mSwitchHabitManager;
    private HabitManagerAlarmAdapter mManagerAlarmAdapter;
    private OnActivityTouchListener touchListener;
    private RecyclerTouchListener onTouchListener;
    /**
     * Set inside refreshData and read by initView to preset the switch.
     */
    private boolean isStartAlarmClock;//控制全部开启或关闭


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_habit_manager, inflater, container, savedInstanceState, true);

        unbinder = ButterKnife.bind(this, view);

        // Seeding runs before initView, so the first refreshData already sees the default rows.
        addHabitManagerAlarm();

        initView();
        return view;
    }


    private void initView() {
        titleBar.setTitle(getString(R.string.item_habit_manager));

        // refreshData runs here, before isStartAlarmClock is read further down, so the switch
        // state comes from this load.
        mManagerAlarmAdapter = new HabitManagerAlarmAdapter(R.layout.item_habit_manager_alarm, refreshData());
        mManagerAlarmAdapter.isFirstOnly(true);

        /* 初始化布局管理器 */
        mRvMemberHabitManagerAlarm.setLayoutManager(new LinearLayoutManager(getActivity()));
        /* 初始化Adapter */
        mRvMemberHabitManagerAlarm.setAdapter(mManagerAlarmAdapter);
        onTouchListener = new RecyclerTouchListener(getActivity(), mRvMemberHabitManagerAlarm);
        onTouchListener
                .setIndependentViews(R.id.rowButton)
                .setViewsToFade(R.id.rowButton)
                .setClickable(new RecyclerTouchListener.OnRowClickListener() {
                    @Override
                    public void onRowClicked(int position) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", mManagerAlarmAdapter.getData().get(position));
                        // "position" carries the group's tagIndex, not the adapter position used
                        // to look up the row.
                        bundle.putInt("position", mManagerAlarmAdapter.getData().get(position).getTagIndex());
                        startFragment(HabitManagerFragment.this, new HabitManagerAddOrAmendFragment(), bundle);
                    }

                    @Override
                    public void onIndependentViewClicked(int independentViewID, int position) {
                    }
                })
                .setSwipeOptionViews(R.id.rl_hm_time_delete)
                .setSwipeable(R.id.rowFG, R.id.rowBG, new RecyclerTouchListener.OnSwipeOptionsClickListener() {
                    @Override
                    public void onSwipeOptionClicked(int viewID, int position) {
                        switch (viewID) {
                            case R.id.rl_hm_time_delete:

                                //删除alarm，同时将表中的数据删除
                                List<AlarmClockInfo> infos = mManagerAlarmAdapter.getData().get(position).getData();
                                for (AlarmClockInfo info : infos) {
                                    AlarmUtil.cancelAlarm(MyApplication.getInstance(), info);
                                    AlarmClockInfoManager.getInstance().delete(info);
                                }

                                mManagerAlarmAdapter.remove(position);
                                break;
                        }
                    }
                });

        // Setting the checked state before the listener is attached keeps the initial value from
        // firing onCheckedChanged.
        if (isStartAlarmClock) {
            mSwitchHabitManager.setChecked(true);
        } else {
            mSwitchHabitManager.setChecked(false);
        }

        mSwitchHabitManager.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch acts on every stored alarm, not just the groups shown.
                List<AlarmClockInfo> infos = AlarmClockInfoManager.getInstance().queryAll();
                if (isChecked) {
                    showMsg("闹钟已全部开启");
                    for (AlarmClockInfo info : infos) {
                        info.setIsOpen(true);
                        AlarmUtil.startHMAlarmClock(MyApplication.getInstance(), info);
                    }
                } else {
                    showMsg("闹钟已全部关闭");
                    for (AlarmClockInfo info : infos) {
                        info.setIsOpen(false);
                        AlarmUtil.cancelAlarm(MyApplication.getInstance(), info);
                    }
                }

                // The open flags are written back in one batch after every alarm has been started
                // or cancelled.
                AlarmClockInfoManager.getInstance().update(infos);
                // The open flag is mirrored onto each group bean so the rows redraw without a
                // reload.
                for (HMAlarmListBean bean : mManagerAlarmAdapter.getData()) {
                    bean.setOpen(isChecked);
                }
                mManagerAlarmAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Brings the system alarms in line with storage: each alarm whose flag is open is scheduled,
     * and every other one is cancelled.
     */
    private void startAlarm() {
        List<AlarmClockInfo> infos = AlarmClockInfoManager.getInstance().queryAll();
        for (AlarmClockInfo info : infos) {
            if (info.getIsOpen()) {
                AlarmUtil.startHMAlarmClock(MyApplication.getInstance(), info);
            } else {
                AlarmUtil.cancelAlarm(MyApplication.getInstance(), info);
            }
        }
    }

    /**
     * Builds one HMAlarmListBean per distinct tag and tag index pair. Each bean gets all alarms of
     * that pair, their times joined into one string, and the display fields taken from the pair's
     * first alarm.
     */
    private List<HMAlarmListBean> refreshData() {
        List<HMAlarmListBean> list = new ArrayList<>();
        List<HMQueryTagResultBean> tagInfoMap = AlarmClockInfoManager.getInstance().countTagInfo();

        // countTagInfo's rows are deduplicated by the element type's equals and hashCode, keeping
        // first-seen order.
        List<HMQueryTagResultBean> mList1 = removeDuplicate(tagInfoMap);

        for (HMQueryTagResultBean bean : mList1) {
            HMAlarmListBean hmAlarmListBean = new HMAlarmListBean();
            List<AlarmClockInfo> alarmClockInfos = AlarmClockInfoManager.getInstance().queryByTagAndIndex(bean.getTag(), bean.getTagIndex());
            hmAlarmListBean.setData(alarmClockInfos);
            hmAlarmListBean.setTag(bean.getTag());
            hmAlarmListBean.setTotalTimes(getTotalTimes(alarmClockInfos));

            AlarmClockInfo info = alarmClockInfos.get(0);
            // Assigned once per group, so after the loop the flag holds the open state of the last
            // group's first alarm.
            isStartAlarmClock = info.isOpen();
            hmAlarmListBean.setOpen(info.isOpen());
            hmAlarmListBean.setWeekDay(info.getRepeat());
            hmAlarmListBean.setImgResId(info.getImgResId());
            hmAlarmListBean.setRingName(info.getRingName());
            hmAlarmListBean.setRingUrl(info.getRingUrl());
            hmAlarmListBean.setTagIndex(info.getTagIndex());
            list.add(hmAlarmListBean);
        }

        // Every load also re-syncs the system alarms with storage.
        startAlarm();

        return list;
    }

    /**
     * Keeps the first occurrence of each element in its original order; HashSet.add returns false
     * for repeats, so those are skipped.
     */
    private static <T> List<T> removeDuplicate(List<T> list) {
        Set<T> set = new HashSet<T>();
        List<T> newList = new ArrayList<T>();
        for (Iterator<T> iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add((T) element))
                newList.add((T) element);
        }
        return newList;
    }

    @NonNull
    private String getTotalTimes(List<AlarmClockInfo> list) {
        StringBuilder timeBuilder = new StringBuilder();
        for (AlarmClockInfo info : list) {
            timeBuilder.append(info.getTime() + "/");
        }
        // The loop leaves a trailing '/', which is deleted here: times "08:00", "12:00" and
        // "18:00" become "08:00/12:00/18:00/" and then "08:00/12:00/18:00".
        return timeBuilder.delete(timeBuilder.length() - 1, timeBuilder.length()).toString();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.iv_member_habit_manager_add)
    public void onViewClicked() {
        // A null bundle opens the add/amend screen with no group, for creating a new one.
        startFragment(this, new HabitManagerAddOrAmendFragment(), null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mRvMemberHabitManagerAlarm.addOnItemTouchListener(onTouchListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        mRvMemberHabitManagerAlarm.removeOnItemTouchListener(onTouchListener);
    }

    @Override
    public void setOnActivityTouchListener(OnActivityTouchListener listener) {
        this.touchListener = listener;
    }


    @Override
    public void onFragmentResult(String fragmentSimpleName, Object obj) {
        // The result object is not used; the list is always rebuilt from storage.
        HMAlarmListBean bean = (HMAlarmListBean) obj;
        //刷新数据
        mManagerAlarmAdapter.getData().clear();
        // Clearing first and then setting data from refreshData replaces the list and also
        // re-syncs the system alarms.
        mManagerAlarmAdapter.setNewData(refreshData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlarmClockUpdate(AlarmClockUpdateEvent event) {
        LogUtil.e("alarm", "update");

    }

    /**
     * Both a null and an empty query result trigger seeding. The six defaults all use tagIndex 0,
     * so the three medicine alarms at 8:00, 12:00 and 18:00 share one group, and the exercise,
     * water and sleep alarms each form their own group.
     */
    private void addHabitManagerAlarm() {
        AlarmClockInfoManager manager = AlarmClockInfoManager.getInstance();
        List<AlarmClockInfo> alarmClockInfos = manager.queryAll();
        if (alarmClockInfos == null || alarmClockInfos.size() == 0) {
            List<AlarmClockInfo> list = new ArrayList<>();

            AlarmClockInfo playAlarm = new AlarmClockInfo();
            playAlarm.setRepeat("一/三/五");
            playAlarm.setHour(16);
            playAlarm.setMin(0);
            playAlarm.setTag("运动");
            playAlarm.setIsOpen(true);
            playAlarm.setImgResId(R.drawable.alarm_icon_motion);
            playAlarm.setTagIndex(0);
            list.add(playAlarm);

            AlarmClockInfo drugsAlarm = new AlarmClockInfo();
            drugsAlarm.setRepeat("每天");
            drugsAlarm.setTag("吃药");
            drugsAlarm.setHour(8);
            drugsAlarm.setMin(0);
            drugsAlarm.setIsOpen(true);
            drugsAlarm.setImgResId(R.drawable.alarm_icon_drug);
            drugsAlarm.setTagIndex(0);
            list.add(drugsAlarm);

            AlarmClockInfo drugsAlarm1 = new AlarmClockInfo();
            drugsAlarm1.setRepeat("每天");
            drugsAlarm1.setTag("吃药");
            drugsAlarm1.setHour(12);
            drugsAlarm1.setMin(0);
            drugsAlarm1.setIsOpen(true);
            drugsAlarm1.setImgResId(R.drawable.alarm_icon_drug);
            drugsAlarm1.setTagIndex(0);
            list.add(drugsAlarm1);

            AlarmClockInfo drugsAlarm2 = new AlarmClockInfo();
            drugsAlarm2.setRepeat("每天");
            drugsAlarm2.setHour(18);
            drugsAlarm2.setMin(0);
            drugsAlarm2.setTag("吃药");
            drugsAlarm2.setIsOpen(true);
            drugsAlarm2.setImgResId(R.drawable.alarm_icon_drug);
            drugsAlarm2.setTagIndex(0);
            list.add(drugsAlarm2);

            AlarmClockInfo drinkAlarm = new AlarmClockInfo();
            drinkAlarm.setRepeat("每天");
            drinkAlarm.setTag("喝水");
            drinkAlarm.setHour(10);
            drinkAlarm.setMin(0);
            drinkAlarm.setIsOpen(true);
            drinkAlarm.setImgResId(R.drawable.alarm_icon_drink_water);
            drinkAlarm.setTagIndex(0);
            list.add(drinkAlarm);

            AlarmClockInfo sleepAlarm = new AlarmClockInfo();
            sleepAlarm.setRepeat("每天");
            sleepAlarm.setHour(21);
            sleepAlarm.setMin(0);
            sleepAlarm.setTag("睡眠");
            sleepAlarm.setIsOpen(true);
            sleepAlarm.setImgResId(R.drawable.alarm_icon_sleep);
            sleepAlarm.setTagIndex(0);
            list.add(sleepAlarm);

            manager.add(list);
        }
    }


}
