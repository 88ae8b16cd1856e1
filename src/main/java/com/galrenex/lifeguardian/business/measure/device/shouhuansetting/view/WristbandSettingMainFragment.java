/*
 * Lists the reminders stored on a connected wristband and lets the user add, edit, switch and
 * delete them. On creation it queries the band one slot at a time, starting at 0. Each "Wristband"
 * broadcast carrying a reminder adds rows and asks for the next slot, and each
 * "wristband_not_setting" broadcast skips to the next slot until the counter reaches 8. Edits come
 * back from ShouHuanSettingSecondFragment through onFragmentResult and are sent to the band. They
 * wait in tempBean until a "wristband_add_delete" broadcast confirms them, and only then enter the
 * list. remindTempNum records which band slots are taken and is shared by the add, toggle, swipe
 * and delete paths.
 */
package com.galrenex.lifeguardian.business.measure.device.shouhuansetting.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.measure.device.shouhuansetting.adapter.RemindRcyAdapter;
import com.galrenex.lifeguardian.business.measure.device.shouhuansetting.modle.RemindRcyBean;
import com.galrenex.lifeguardian.customview.SwitchView;
import com.galrenex.lifeguardian.customview.view_interface.IswViewStateChangeListener;
import com.jalvinor.bluetooth.ble.common.IWristBandTooth;
import com.jalvinor.bluetooth.modle.WristbandDataEntity;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.jalvinor.bluetooth.ble.analysis.Wristband;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's switch listener, so row toggles arrive in swViewToggleToOn and
 * swViewToggleToOff with the row's list position.
 */
public class WristbandSettingMainFragment extends BaseFragment implements IswViewStateChangeListener {

    @BindView(R.id.remind_RecyclerView)
    RecyclerView mRecyclerView;
    private String TAG = getClass().getSimpleName();

    /**
     * Taken from the host WristbandSettingActivity in onCreateView.
     */
    private IWristBandTooth bandTooth;
    private RemindRcyAdapter adapter;
    /**
     * Reminder being added or edited, waiting for the band's add/delete broadcast before it goes
     * into the list; null when nothing is pending.
     */
    private RemindRcyBean tempBean;


    private MyBroadCastReceiver myBroadCastReceiver;

    /**
     * Values of the RESULT_CODE entry in the bundle returned by the second fragment.
     */
    private final int SAVE_CODE = 1;
    private final int DELETE_CODE = 2;
    /**
     * Marks a free band slot in remindTempNum, and also a new reminder with no list row in the
     * position passed to and from the second fragment.
     */
    private final int EMPTYNUM = 100;

    // data list
    private ArrayList<RemindRcyBean> list = new ArrayList<>();
    /**
     * Index of the band slot last requested with getRemind; each reply increments it until it
     * reaches 8.
     */
    private int remindNum = 0;
    /**
     * Set by a switch toggle so that the next add/delete broadcast is taken as that toggle's
     * reply, not as confirmation of tempBean; the broadcast clears it again.
     */
    private boolean isSwtich = false;
    /**
     * List row that tempBean is editing; null means the confirmed bean is appended instead.
     */
    private Integer resultPosition = null;

    // save a num when add a data in the hr
    int[] remindTempNum = new int[]{EMPTYNUM, EMPTYNUM, EMPTYNUM, EMPTYNUM, EMPTYNUM, EMPTYNUM, EMPTYNUM, EMPTYNUM};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_sh_remindsetting, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        initBroadCastReceiver();
        initRcyView();
        inititleBar();
        // Loading starts only when a band is present; slot 0 is requested here and the receiver
        // drives the remaining queries.
        bandTooth = ((WristbandSettingActivity) getActivity()).getBleTooth();
        if (bandTooth != null) {
            bandTooth.getRemind(remindNum);
            showLoading("正在获取提醒记录...");
        } else {
            showMsg("手环未连接");
        }

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void inititleBar() {
        titleBar.setTitle("提醒设置");
    }

    private void initBroadCastReceiver() {
        myBroadCastReceiver = new MyBroadCastReceiver();
        // One receiver serves three actions, and onReceive tells them apart by the intent action.
        IntentFilter filter = new IntentFilter("Wristband");
        getActivity().registerReceiver(myBroadCastReceiver, filter);

        IntentFilter filter2 = new IntentFilter("wristband_add_delete");
        getActivity().registerReceiver(myBroadCastReceiver, filter2);
        IntentFilter filter3 = new IntentFilter("wristband_not_setting");
        getActivity().registerReceiver(myBroadCastReceiver, filter3);
    }

    private void initRcyView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(getResources().getColor(R.color.text_test_time))
                .size(1)
                .build());
        // The adapter shares this list instance, so adding to or setting in list changes what the
        // adapter shows once it is notified.
        adapter = new RemindRcyAdapter(R.layout.item_remindsetting, list);
        adapter.setCallBack(this);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(2);
        // A swipe goes to onItemSwipeListener, which frees the matching band slot.
        adapter.enableSwipeItem();
        adapter.setOnItemSwipeListener(onItemSwipeListener);
        mRecyclerView.setAdapter(adapter);
        recyclerViewClick();
    }

    private void recyclerViewClick() {
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the list row index, which the second fragment returns as position for an
                // edit or a delete.
                startActivityForResult(position, (RemindRcyBean) adapter.getData().get(position));
            }
        });
    }


    @OnClick(R.id.id_iv_wristband_main_add)
    public void onClick() {
        // Eight rows matches the eight slots in remindTempNum. Without a band nothing can be set.
        if (bandTooth == null) {
            showMsg("手环未连接");
        } else if (adapter.getData().size() >= 8) {
            showMsg("提醒设置已达上限，无法进行设置");
        } else {
            // EMPTYNUM as the position with no bean means a new reminder.
            startActivityForResult(EMPTYNUM, null);
        }
    }


    /**
     * Opens ShouHuanSettingSecondFragment with this fragment as the result target; its reply
     * arrives in onFragmentResult.
     */
    private void startActivityForResult(int position, RemindRcyBean bean) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putParcelable("data", bean);
        startFragment(this,new ShouHuanSettingSecondFragment(),bundle);
    }


    /**
     * Applies the second fragment's reply. For a save, position EMPTYNUM picks the lowest free
     * slot: with slots 0 and 1 taken, slot 2 is marked and becomes the bean's settingNum. Any
     * other position is a list row whose bean is reused, and that row's slot number replaces
     * position before sending. The bean enters the list only when the band confirms.
     */
    private void dataCallBack(Bundle data) {
        int resultCode = data.getInt("RESULT_CODE");
        if (resultCode == SAVE_CODE) { // set data
            String time = data.getString("date");
            String Msg = data.getString("beizhu");
            boolean[] week = data.getBooleanArray("week");
            int position = data.getInt("position", EMPTYNUM);
            String DateMsg = getWeek(week);
            if (position == EMPTYNUM) {
                tempBean = new RemindRcyBean();
                for (int i = 0; i < remindTempNum.length; i++) {
                    if (remindTempNum[i] == EMPTYNUM) {
                        remindTempNum[i] = i;
                        position = i;
                        tempBean.setSettingNum(i);
                        break;
                    }
                }
            } else {// update data
                tempBean = list.get(position);
                resultPosition = position;
                position = tempBean.getSettingNum();
            }

            tempBean.setOpend(true);
            tempBean.setThing(Msg);
            tempBean.setRemindTime(time);
            tempBean.setTimeMsg(DateMsg);
            // Still EMPTYNUM here means all eight slots were taken, so the pending bean is
            // dropped.
            if (position != EMPTYNUM) {
                setRemindToHR(time, Msg, DateMsg, position);
            } else {
                tempBean = null;
                showMsg("提醒设置已达上限，无法进行设置");
            }

        } else if (resultCode == DELETE_CODE) {
            int position = data.getInt("position", EMPTYNUM);
            // Must run before the row is removed, because it reads the row to find its band slot.
            deleteRemindToHR(position);
            adapter.getData().remove(position);
            adapter.notifyDataSetChanged();
        }
    }


    // set remind to hr
    private void setRemindToHR(String time, String thing, String DateMsg, int position) {
        Log.i(TAG, "time:" + time);
        // Strips the colon from the time, so "08:30" is sent as "0830"; the slot number chooses
        // which band reminder is written.
        bandTooth.setRemind(strStyleTointStyle(thing), position, 1, time.replace(":", ""), DateMsg, thing);
    }

    // change thing string type to int type for hr
    private int strStyleTointStyle(String msg) {
        int style;
        switch (msg) {
            case "运动":
                style = 1;
                break;
            case "吃饭":
                style = 2;
                break;
            case "喝水":
                style = 3;
                break;
            case "吃药":
                style = 4;
                break;
            case "睡觉":
                style = 5;
                break;
            default:
                style = 6;
                break;
        }
        return style;
    }

    // get recycler view section message where is weeks selected
    private String getWeek(boolean[] week) {
        String[] array;
        array = getResources().getStringArray(R.array.repeatType);
        String TimeMsg = "";
        List<Integer> len = new ArrayList<>();
        int j = 0;
        for (int i = 0; i < week.length; i++) {
            if (week[i]) {
                // j always equals the list size here, so this appends.
                len.add(j, i);
                j++;
            }
        }

        int k = 1;
        for (Integer i : len) {
            TimeMsg += array[i];
            if (k < len.size()) {
                TimeMsg += ("、");
            }
            k++;
        }
        Log.i(TAG, "返回数据：" + TimeMsg.trim());
        return TimeMsg;
    }

    // set remind toggle view to on
    @Override
    public void swViewToggleToOn(SwitchView view, String thing, String timeMsg, String time, int position) {
        // Re-sends only while the row's slot is free. Switching off frees the slot, and this
        // branch marks it taken again.
        if (remindTempNum[list.get(position).getSettingNum()] == EMPTYNUM) {
            remindTempNum[list.get(position).getSettingNum()] = list.get(position).getSettingNum();
            setRemindToHR(time, thing, timeMsg, list.get(position).getSettingNum());
            list.get(position).setOpend(true);
            view.setOpened(true);
            // The band's reply to this write must not be taken as confirmation of a pending
            // tempBean.
            isSwtich = true;
        } else {
            showMsg("提醒设置已达上限，无法进行设置");
        }
    }

    // delete remind in hr
    @Override
    public void swViewToggleToOff(int position) {
        // The row stays in the list and is only marked closed; its slot is freed so that switching
        // it on again can reuse it.
        isSwtich = true;
        list.get(position).setOpend(false);
        deleteRemindToHR(position);
    }

    // delete remind in hr remindTempNum  list position
    private void deleteRemindToHR(int position) {
        Log.i(TAG, "position" + position);
        remindTempNum[list.get(position).getSettingNum()] = EMPTYNUM;
        bandTooth.deleteRemind(list.get(position).getSettingNum());
    }


    class MyBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reply to a write or a delete. Unless a toggle caused it, it commits tempBean,
            // replacing the row at resultPosition for an edit or appending it for a new reminder.
            if (intent.getAction().equals("wristband_add_delete")) {
                Log.i(TAG, "SETORDEL");
                if (!isSwtich) {
                    if (tempBean != null) {
                        if (resultPosition != null) {
                            list.set(resultPosition, tempBean);
                            adapter.notifyItemChanged(resultPosition);
                            resultPosition = null;
                        } else {
                            list.add(tempBean);
                            adapter.notifyDataSetChanged();
                            Log.i(TAG, "添加数据");
                        }
                        tempBean = null;
                    }
                } else {
                    // Clears the toggle flag so that later replies commit tempBean again.
                    isSwtich = !isSwtich;
                }
                showMsg("数据设置成功");
            } else if (intent.getAction().equals("wristband_not_setting")) {
                Log.i(TAG, "NORECORD");
                Log.i(TAG, "remindNum" + remindNum);
                // No reminder in the current slot: ask for the next one, or once remindNum is 8,
                // stop loading and show what was collected.
                if (remindNum < 8) {
                    bandTooth.getRemind(++remindNum);
                } else {
                    closeLoading();
                    adapter.notifyDataSetChanged();
                }

            } else if (intent.getAction().equals("Wristband")) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // The entity is stored under the action name "Wristband" as its key.
                    WristbandDataEntity shouHuanDataEntity = bundle.getParcelable(intent.getAction());
                    // Only reminder data with a slot number inside the eight-slot table is
                    // accepted; any other payload is ignored and no further slot is requested.
                    if (shouHuanDataEntity != null && Wristband.DATA_REMIND.equals(shouHuanDataEntity.getSign())
                            && shouHuanDataEntity.getNo() >= 0 && shouHuanDataEntity.getNo() < remindTempNum.length) {
                        remindTempNum[shouHuanDataEntity.getNo()] = shouHuanDataEntity.getNo();//不清楚没有的提醒序列是否获取到  列表展示序列与no值有关时可以使用
                        Log.i(TAG, "no:" + shouHuanDataEntity.getNo() + ",type" + shouHuanDataEntity.getType() + ",time" + shouHuanDataEntity.getTime() + ",repeat" + shouHuanDataEntity.getRepeat());
                        Log.i(TAG, "remindNum" + remindNum);

                        setListViewData(shouHuanDataEntity.getNo(), shouHuanDataEntity.getType(), shouHuanDataEntity.getTime(), shouHuanDataEntity.getRepeat());
                        if (remindNum < 8) {
                            bandTooth.getRemind(++remindNum);
                        }
                    }
                }
            }
        }
    }


    /**
     * Turns one band reminder into rows. A time string holding several times joined by "、" yields
     * one row per time, all sharing the same slot num, so "08:00、12:00" makes two rows for one
     * slot.
     */
    private void setListViewData(int num, String type, String time, String repeat) {
        if (time.contains("、")) {
            String[] str_time = time.split("、");
            for (int i = 0; i < str_time.length; i++) {
                RemindRcyBean bean = new RemindRcyBean();
                bean.setRemindTime(str_time[i]);
                bean.setSettingNum(num);
                bean.setThing(type);
                bean.setTimeMsg(repeat);
                bean.setOpend(true);
                list.add(bean);
            }
        } else {
            RemindRcyBean bean = new RemindRcyBean();
            bean.setRemindTime(time);
            bean.setSettingNum(num);
            bean.setThing(type);
            bean.setTimeMsg(repeat);
            bean.setOpend(true);
            list.add(bean);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering removes this receiver for all three filters registered in
        // initBroadCastReceiver.
        getActivity().unregisterReceiver(myBroadCastReceiver);
    }

    @Override
    public void onFragmentResult(String fragmentSimpleName, Object data) {
        // Only bundles from ShouHuanSettingSecondFragment are handled, and null data is ignored.
        if(data != null && ShouHuanSettingSecondFragment.class.getSimpleName().equals(fragmentSimpleName)){
            dataCallBack((Bundle)data);
        }
    }


    /**
     * 滑动删除
     */
    OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
        @Override
        public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
            Log.i(TAG, "onItemSwipeStart,pos:" + pos + ",viewHolder.getView" + viewHolder.getItemViewType());
        }

        @Override
        public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
            Log.i(TAG, "clearView,pos:" + pos + ",viewHolder.getView" + viewHolder.getItemViewType());
        }

        @Override
        public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
            Log.i(TAG, "onItemSwiped,pos:" + pos + ",viewHolder.getView" + viewHolder.getItemViewType());
            // Frees the band slot of the swiped row, which is read from the list at pos.
            deleteRemindToHR(pos);

        }

        @Override
        public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float v, float v1, boolean b) {
            Log.i(TAG, "onItemSwipeMoving,v:" + v + ",viewHolder.getView" + viewHolder.getItemViewType());
        }
    };

}
