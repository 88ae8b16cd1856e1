/*
 * Shows one user's measurement reminders in a swipeable list where a row can be opened for
 * editing, switched on or off, or swiped away to delete it. onCreateView binds the views,
 * registers with EventBus, then initTitle creates the presenter and reads userId before initRcy
 * builds the list. The list is fetched through the presenter in onResume and on each
 * "refreshRcyList" event, and the presenter reports back through the IMeasureNoticeListFragment
 * callbacks, which update the adapter. mPosition is the state shared between a toggle request and
 * its later status callback.
 */
package com.galrenex.lifeguardian.business.family.view;

import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.common.model.SimpleMessageEvent;
import com.galrenex.lifeguardian.business.family.IMeasureNoticeListContract;
import com.galrenex.lifeguardian.business.family.ISwitchViewCallBack;
import com.galrenex.lifeguardian.business.family.adapter.ReminderDetailListAdapter;
import com.galrenex.lifeguardian.business.family.model.GetUserMeasurementReminderDetailListDataBean;
import com.galrenex.lifeguardian.business.family.presenter.MeasureNoticeListPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: MeasureNoticeFragment
 * @Description:测量通知页面
 */
public class MeasureNoticeFragment extends BaseFragment implements ISwitchViewCallBack,
        IMeasureNoticeListContract.IMeasureNoticeListFragment {
    /**
     * Backing list for the adapter, created empty in initRcy when null.
     * setUserMeasurementReminderDetailList later gives the adapter the server's list.
     */
    private List<GetUserMeasurementReminderDetailListDataBean.DataBean> list;
    private ReminderDetailListAdapter adapter;
    private IMeasureNoticeListContract.IMeasureNoticeListPresenter presenter;
    @BindView(R.id.titleBar_img_add)
    ImageView title_add;
    @BindView(R.id.rcyNotice)
    RecyclerView rcyNotice;
    /**
     * Row index of the most recent on/off toggle. setUserMeasurementReminderDetailStatus reads it
     * when the presenter replies, so only the last toggled row is updated.
     */
    private int mPosition;
    /**
     * Stays empty until initTitle reads it from the fragment arguments. It is sent with every list
     * request and passed to the setting screen.
     */
    private String userId="";

    @Nullable
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_measure_notice,inflater,container,savedInstanceState,true);
        ButterKnife.bind(this,view);
        // Paired with the unregister in onDestroy. While registered, refreshRcyList receives
        // SimpleMessageEvent posts.
        EventBus.getDefault().register(this);
        // initTitle must run here because it creates the presenter and sets userId, which
        // onResume, the listeners and the toggle callbacks all depend on.
        initTitle();
        initRcy();
        return view;
    }

    private void initRcy() {
        if (list==null){
            list = new ArrayList<GetUserMeasurementReminderDetailListDataBean.DataBean>();
        }
        rcyNotice.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ReminderDetailListAdapter(R.layout.item_reminder_rcy, list);
        adapter.setCallBack(this);
        // With false, the load animation plays each time a row comes into view, not only the first
        // time.
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation();
        // The ItemTouchHelper forwards swipe gestures to the adapter through this callback. Once
        // enableSwipeItem is on, a completed swipe reaches swipeListener.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rcyNotice);
        adapter.enableSwipeItem();
        adapter.setOnItemSwipeListener(swipeListener);
        rcyNotice.setAdapter(adapter);

        // Inflated against the RecyclerView's parent only for its layout params and not attached.
        // The adapter shows it whenever its data is empty.
        View viewEmpty = LayoutInflater.from(getActivity()).inflate(R.layout.empty_measure_notice, (ViewGroup) rcyNotice.getParent(), false);
        adapter.setEmptyView(viewEmpty);
        rcyNotice.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", userId);
                // Each field is read from the adapter's current data at the tapped position. The
                // setting screen therefore opens with the existing reminder's values, whereas the
                // add button passes only userId.
                String reminderDetailId = ((GetUserMeasurementReminderDetailListDataBean.DataBean) adapter.getData().get(position)).getReminderDetailId();
                String repeatCycle = ((GetUserMeasurementReminderDetailListDataBean.DataBean) adapter.getData().get(position)).getRepeatCycle();
                String devices = ((GetUserMeasurementReminderDetailListDataBean.DataBean) adapter.getData().get(position)).getDevices();
                String reminderTime = ((GetUserMeasurementReminderDetailListDataBean.DataBean) adapter.getData().get(position)).getReminderTime();
                bundle.putString("reminderDetailId", reminderDetailId);
                bundle.putString("repeatCycle", repeatCycle);
                bundle.putString("devices", devices);
                bundle.putString("reminderTime", reminderTime);
                startFragment(MeasureNoticeFragment.this, new MeasureNoticeSettingFragment(), bundle);
            }
        });
    }

    /**
     * 删除某个闹铃
     * @param id
     */
    private void delUserMeasurementReminder(String id){
        // Success comes back through delUserMeasurementReminderDetail, which only shows a message.
        presenter.delUserMeasurementReminderDetail(id);
    }

    /**
     * 当返回到这个界面时，再次调用列表接口
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and each time the user comes back, such as after the setting
        // screen, so edits made there appear in the list.
        presenter.getUserMeasurementReminderDetailList(userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRcyList(SimpleMessageEvent messageEvent){
        // Events with any other action name are ignored.
        if (messageEvent.getActionName().equals("refreshRcyList"))
            presenter.getUserMeasurementReminderDetailList(userId);
    }

    /**
     * 标题栏处理
     */
    private void initTitle() {
        presenter = new MeasureNoticeListPresenter(this);
        userId = getArguments().getString("userId");
        titleBar.setTitle("测量通知");
        titleBar.showAdd();
        title_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundleSet = new Bundle();
                bundleSet.putString("userId",userId);
                startFragment(MeasureNoticeFragment.this,new MeasureNoticeSettingFragment(),bundleSet);
            }
        });
    }

    /**
     * Only onItemSwiped acts; the other swipe stages do nothing.
     */
    OnItemSwipeListener swipeListener = new OnItemSwipeListener() {
        @Override
        public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
        }

        @Override
        public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
        }

        @Override
        public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
            // Sends the delete request for the swiped row's id. Nothing here reloads the list.
            delUserMeasurementReminder(adapter.getData().get(pos).getReminderDetailId());
        }

        @Override
        public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
        }
    };

    @Override
    public void swViewToggleToOn(int position) {
        mPosition = position;
        // The status is sent as the string "1" for on and "0" for off. mPosition is set first so
        // that the reply can find the row.
        presenter.setUserMeasurementReminderDetailStatus(
                adapter.getData().get(position).getReminderDetailId(),
                "1");
    }

    @Override
    public void swViewToggleToOff(int position) {
        mPosition = position;
        presenter.setUserMeasurementReminderDetailStatus(
                adapter.getData().get(position).getReminderDetailId(),
                "0");
    }

    @Override
    public void setUserMeasurementReminderDetailList(GetUserMeasurementReminderDetailListDataBean dataBean) {
        // Replaces the adapter's rows with the fetched list. An empty list brings up the empty
        // view set in initRcy.
        adapter.setNewData(dataBean.getData());
    }

    @Override
    public void delUserMeasurementReminderDetail() {
        showMsg("删除成功");
    }

    @Override
    public void setUserMeasurementReminderDetailStatus() {
        // The stored status is flipped rather than set to the requested value. Example: a row
        // holding "1" becomes "0" with the closed message, and any other value becomes "1" with
        // the opened message. Because the else-if tests the exact opposite, exactly one branch
        // runs.
        if (adapter.getData().get(mPosition).getReminderStatus().equals("1")) {
            showMsg("测量通知关闭");
            adapter.getData().get(mPosition).setReminderStatus("0");
            // The list is also requested again, and notifyItemChanged redraws the row at once with
            // the flipped status until that reply arrives.
            presenter.getUserMeasurementReminderDetailList(userId);
            adapter.notifyItemChanged(mPosition);
        } else if (!adapter.getData().get(mPosition).getReminderStatus().equals("1")) {
            showMsg("测量通知开启");
            adapter.getData().get(mPosition).setReminderStatus("1");
            presenter.getUserMeasurementReminderDetailList(userId);
            adapter.notifyItemChanged(mPosition);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from onCreateView so events stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
