/*
 * Screen for editing the list of times in one habit alarm group. If the caller's "selected_time"
 * argument is non-empty and not the placeholder text, onCreateView copies the times from the
 * "selected_data" bean into mList, and mList then backs the adapter. The add button opens a
 * number-picker dialog that appends a new time, and swiping a row shows a delete option. The title
 * bar's right button sends the adapter's current list to the previous fragment through
 * onFragmentResult and then navigates back.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.mine.adapter.HabitManagerAddTimeAdapter;
import com.galrenex.lifeguardian.business.mine.model.HMAlarmListBean;
import com.galrenex.lifeguardian.common.dao.greendao.entity.AlarmClockInfo;
import com.galrenex.lifeguardian.customview.CustomTitleBar;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.galrenex.lifeguardian.customview.recyclerview.OnActivityTouchListener;
import com.galrenex.lifeguardian.customview.recyclerview.RecyclerTouchListener;
import com.galrenex.lifeguardian.util.LogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HabitManagerAddTimeFragment extends BaseHabitManagerFragment implements RecyclerTouchListener.RecyclerTouchListenerHelper {

    @BindView(R.id.titleBar)
    CustomTitleBar mTitleBar;
    @BindView(R.id.rv_hb_add_time_list)
    RecyclerView mRvHbAddTimeList;
    @BindView(R.id.tv_hb_add_time)
    TextView mTvHbAddTime;
    Unbinder unbinder;
    private HabitManagerAddTimeAdapter mAddTimeAdapter;
    private HMAlarmListBean mAlarmListBean;
    /**
     * Backing list shared with mAddTimeAdapter, so removes and adds made through the adapter act
     * on this list.
     */
    private List<AlarmClockInfo> mList;

    private OnActivityTouchListener touchListener;
    private RecyclerTouchListener onTouchListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout into its view field, which must exist before
        // ButterKnife binds it.
        super.setViewResource(R.layout.fragment_hb_add_time, inflater, container, savedInstanceState, true);

        unbinder = ButterKnife.bind(this, view);
        titleBar.setTitle(getString(R.string.item_add_habit_manager_time));
        titleBar.setRightTitle("确定");
        titleBar.setRightTitleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is keyed by this class's simple name, so the receiver can tell which
                // child returned; the payload is the adapter's live list.
                getBeforeFragment().onFragmentResult(getClass().getSimpleName(), mAddTimeAdapter.getData());
                returnBack();
            }
        });
        mList = new ArrayList<>();
        Bundle bundle = getArguments();
        String selected_time = bundle.getString("selected_time");

        mAlarmListBean = bundle.getParcelable("selected_data");

        // The placeholder check means a group with no chosen times opens with an empty list, and
        // getData() is not read in that case.
        if (!TextUtils.isEmpty(selected_time) && !selected_time.equals("未选择")) {
            mList.addAll(mAlarmListBean.getData());
        }

        initView();
        return view;
    }


    private void initView() {

        mRvHbAddTimeList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // mList is handed to the adapter here, so it must be filled before initView runs.
        mAddTimeAdapter = new HabitManagerAddTimeAdapter(R.layout.item_hb_add_time, mList);
        mRvHbAddTimeList.setAdapter(mAddTimeAdapter);

        // Row rowFG slides over rowBG to show the rl_hm_time_delete option; rowButton is handled
        // on its own and fades during the swipe.
        onTouchListener = new RecyclerTouchListener(getActivity(), mRvHbAddTimeList);
        onTouchListener
                .setIndependentViews(R.id.rowButton)
                .setViewsToFade(R.id.rowButton)
                .setSwipeOptionViews(R.id.rl_hm_time_delete)
                .setSwipeable(R.id.rowFG, R.id.rowBG, new RecyclerTouchListener.OnSwipeOptionsClickListener() {
                    @Override
                    public void onSwipeOptionClicked(int viewID, int position) {
                        switch (viewID) {
                            case R.id.rl_hm_time_delete:
                                // position is the adapter position of the swiped row, so the
                                // matching time is removed from the shared list.
                                mAddTimeAdapter.remove(position);
                                break;
                        }

                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings made in onCreateView; unbinding a second time throws.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_hb_add_time)
    public void oniewClicked() {
        // The picker opens on the current hour (0–23) and minute (0–59).
        Calendar calendar = Calendar.getInstance();

        new CustomDialog.Builder(getActivity())
                .setListener(new CustomDialog.OnClickListener() {
                    @Override
                    public void dialogConfirm(Object result, String tag) {
                        // The dialog returns the hour at index 0 and the minute at index 1.
                        List<Integer> data = (List<Integer>) result;
                        List<AlarmClockInfo> dataList = mAddTimeAdapter.getData();

                        // Adding is allowed only while fewer than six entries exist, so the list
                        // holds at most six times.
                        if (dataList.size() < 6) {

                            LogUtil.e("habit", "添加的时间： " + String.format("%02d", data.get(0)) + ":" + String.format("%02d", data.get(1)));
                            // Both parts are zero-padded, e.g. hour 7 and minute 5 give "07:05",
                            // which is the form compared against each entry's getTime() below.
                            String toAddTime = String.format("%02d", data.get(0)) + ":" + String.format("%02d", data.get(1));

                            for (int i = 0; i < dataList.size(); i++) {
                                if (toAddTime.equals(dataList.get(i).getTime())) {
                                    showMsg("不能添加重复的时间");
                                    // A match ends the callback without adding anything, leaving
                                    // the list unchanged.
                                    return;
                                }
                            }

                            AlarmClockInfo bean = new AlarmClockInfo();
                            // Splitting "07:05" on ':' gives hour 7 and minute 5 for the new
                            // entry.
                            String[] split = toAddTime.split(":");
                            bean.setHour(Integer.parseInt(split[0]));
                            bean.setMin(Integer.parseInt(split[1]));
                            mAddTimeAdapter.addData(bean);
                        } else {
                            showMsg("最多添加6个时间");
                        }
                    }

                    @Override
                    public void dialogCancel() {

                    }
                })
                .setCanceledOnTouchOutside(false)
                .setTitle("时间选择")
                .setCancel("取消")
                .setConfirm("确定")
                .doubleNumberPicker(calendar.get(Calendar.HOUR_OF_DAY), 0, 23, calendar.get(Calendar.MINUTE), 0, 59, ":", "")
                .show();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The item touch listener is added on each resume and removed on each pause, so it is
        // registered only once at a time.
        mRvHbAddTimeList.addOnItemTouchListener(onTouchListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        mRvHbAddTimeList.removeOnItemTouchListener(onTouchListener);
    }

    @Override
    public void setOnActivityTouchListener(OnActivityTouchListener listener) {
        this.touchListener = listener;
    }


}
