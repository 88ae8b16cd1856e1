/*
 * Shows a class group's settings screen. It fetches the lesson setting for the group id passed in
 * the arguments, then fills in the name, the description, the weekly start times, a message-block
 * switch and a four-wide member grid. Data flows from getData through setView on the UI thread
 * into setRcyViewData and setViewData. These store huanxinId, the IM conversation id that the
 * switch, clear-history and leave actions all use afterwards. Members are kept in two lists,
 * listAll and the first-four listSection, and the show-more click swaps the grid between them.
 * Leaving sends a request, deletes the local conversation, posts two EventBus events and finishes
 * the host activity.
 */
package com.galrenex.lifeguardian.business.service.chat.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.common.model.eventbus.LessonEvent;
import com.galrenex.lifeguardian.business.common.model.eventbus.OrderEvent;
import com.galrenex.lifeguardian.business.service.chat.adapter.GroupUserRcyAdapter;
import com.galrenex.lifeguardian.business.service.chat.model.GetLessonSettingDataBean;
import com.galrenex.lifeguardian.business.service.chat.model.GetLessonSettingMsgBean;
import com.galrenex.lifeguardian.business.service.chat.model.OutLessonGroupMsgBean;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceEngineerDetailFragment;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.customview.SwitchView;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.galrenex.lifeguardian.im.ImHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupChatDetailFragment extends BaseNonPresenterFragment {
    /**
     * Number of members shown while the grid is collapsed; it equals the grid's column count, so
     * the collapsed view fills exactly one row.
     */
    private final int RCY_COUNT = 4;
    /**
     * IM group id taken from the loaded data; null until the fetch succeeds, and used by the block
     * switch, clear-history and leave handlers.
     */
    private String huanxinId;
    /**
     * Group id read from the fragment arguments; sent in both the settings request and the leave
     * request.
     */
    private String serveGroupId;
    private String groupIdName;

    @BindView(R.id.rcy_user)
    RecyclerView rcyUser;
    @BindView(R.id.layout_showMoreUser)
    LinearLayout layoutShowMoreUser;

    @BindView(R.id.className)
    TextView className;
    @BindView(R.id.class_Detail)
    TextView classDetail;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.switchView)
    SwitchView switchView;
    @BindView(R.id.layout_clean_record)
    TextView layoutCleanRecord;
    private GroupUserRcyAdapter adapter;
    /**
     * Every member, with the engineer moved first; listSection holds at most the first RCY_COUNT
     * of them, and the show-more toggle switches the adapter between the two lists.
     */
    private List<GetLessonSettingDataBean.DataBean.GroupUsersBean> listAll;
    private List<GetLessonSettingDataBean.DataBean.GroupUsersBean> listSection;
    /**
     * One label per course time, rebuilt by getStartTime and shown as the list in the start-time
     * dialog.
     */
    private List<String> mCourseTimeList;

    public GroupChatDetailFragment() {
        // The first two arguments name the lesson-setting fetch and the leave-group request this
        // screen makes; the other two are null.
        super(NetRequestMethodNameEnum.GET_LESSON_SETTING, NetRequestMethodNameEnum.OUT_LESSON_GROUP, null, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout into the base class's view field, which must be set before
        // ButterKnife.bind looks up the annotated views.
        setViewResource(R.layout.fragment_group_chat_detail, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        // The adapter has to exist before getData, since the loaded members are handed to it;
        // serveGroupId is read next because the request needs it, so getArguments() must carry
        // that key.
        initRcyView();
        titleBar.setTitle("课堂设置");
        serveGroupId = getArguments().getString("serveGroupId");
        getData();
        setSwitchViewListener();
        return view;
    }

    private void setSwitchViewListener() {
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                ((SwitchView) view).setOpened(ImHelper.getInstance().setGroupMsgBlock(huanxinId, true));
            }

            @Override
            public void toggleToOff(View view) {
                ((SwitchView) view).setOpened(ImHelper.getInstance().setGroupMsgBlock(huanxinId, false));
            }
        });
    }

    private void getData() {
        GetLessonSettingMsgBean msgBean = new GetLessonSettingMsgBean();
        msgBean.setId(serveGroupId);
        showLoading("正在获取课堂信息..");
        getBusinessData(msgBean, new ICompleteCallback<GetLessonSettingDataBean>() {
            @Override
            public void onSuccess(GetLessonSettingDataBean bean) {
                closeLoading();
                // Only the first entry of the data list is used; an empty list would throw here.
                setView(bean.getData().get(0));
            }
        });
    }

    private void setView(final GetLessonSettingDataBean.DataBean bean) {
        if (getActivity() != null) {
            // View updates are posted to the UI thread; if the fragment is no longer attached to
            // an activity, nothing is stored or shown.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    huanxinId = bean.getHuanxinId();
                    groupIdName = bean.getServeGroupName();
                    setRcyViewData(bean.getGroupUsers());
                    setViewData(bean);
                }
            });
        }

    }

    public void setViewData(GetLessonSettingDataBean.DataBean viewData) {
        className.setText(viewData.getServeGroupName());
        classDetail.setText(viewData.getDescript());
        startTime.setText(getStartTime(viewData.getCourseTime()));
        // Reflects whether IM messages for this group are currently blocked.
        switchView.setOpened(ImHelper.getInstance().isGroupMsgBlocked(viewData.getHuanxinId()));
    }

    /**
     * Builds both the single-line text and mCourseTimeList from the course times. Each week value
     * is parsed as an integer, with 1 to 7 mapping to Monday through Sunday; other numbers are
     * skipped, and a non-numeric value throws NumberFormatException. Example: week "1" at 08:00
     * and week "3" at 19:30 give " 周一 08:00 周三 19:30" and a two-entry list.
     */
    private String getStartTime(List<GetLessonSettingDataBean.DataBean.CourseTimeBean> courseTime) {
        String startTime = "";
        mCourseTimeList = new ArrayList<>();
        for (GetLessonSettingDataBean.DataBean.CourseTimeBean bean : courseTime) {
            switch (Integer.valueOf(bean.getWeek())) {
                case 1:
                    startTime = startTime + " 周一 " + bean.getStartTime();
                    mCourseTimeList.add(" 周一 " + bean.getStartTime());
                    break;
                case 2:
                    startTime = startTime + " 周二 " + bean.getStartTime();
                    mCourseTimeList.add(" 周二 " + bean.getStartTime());
                    break;
                case 3:
                    startTime = startTime + " 周三 " + bean.getStartTime();
                    mCourseTimeList.add(" 周三 " + bean.getStartTime());
                    break;
                case 4:
                    startTime = startTime + " 周四 " + bean.getStartTime();
                    mCourseTimeList.add(" 周四 " + bean.getStartTime());
                    break;
                case 5:
                    startTime = startTime + " 周五 " + bean.getStartTime();
                    mCourseTimeList.add(" 周五 " + bean.getStartTime());
                    break;
                case 6:
                    startTime = startTime + " 周六 " + bean.getStartTime();
                    mCourseTimeList.add(" 周六 " + bean.getStartTime());
                    break;
                case 7:
                    startTime = startTime + " 周日 " + bean.getStartTime();
                    mCourseTimeList.add(" 周日 " + bean.getStartTime());
                    break;
                default:
                    break;
            }
        }
        return startTime;
    }

    private void setRcyViewData(List<GetLessonSettingDataBean.DataBean.GroupUsersBean> usersBeanList) {
        int i = 0;
        if (listAll == null) {
            listAll = new ArrayList<>();
        }
        if (listSection == null) {
            listSection = new ArrayList<>();
        }

        //将服务工程师排在最前面
        for (int j = 0; j < usersBeanList.size(); j++) {
            // Moves only the first member whose type is "1" to index 0, changing the caller's
            // list; remove(j) returns the element, so it is reinserted, not lost. Example: with
            // six members and the engineer at index 3, it becomes index 0 and the old indices 0 to
            // 2 shift up by one. A null user type would throw.
            if (usersBeanList.get(j).getUserType().equals("1")) {
                usersBeanList.add(0, usersBeanList.remove(j));
                break;
            }
        }

        //将列表数据分为两份 一份全部 一份为rcy显示的数据。
        for (GetLessonSettingDataBean.DataBean.GroupUsersBean usersBean : usersBeanList) {
            // Continuing the six-member example, listSection gets the first four and listAll gets
            // all six.
            if (i < RCY_COUNT) {
                listSection.add(usersBean);
            }
            listAll.add(usersBean);
            i++;
        }
        showRcyData(listSection);
    }

    private void showRcyData(List<GetLessonSettingDataBean.DataBean.GroupUsersBean> listSection) {
        // Replaces the adapter's data with the given list, so the grid shows either listSection or
        // listAll.
        adapter.setNewData(listSection);
    }

    private void initRcyView() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        rcyUser.setLayoutManager(manager);
        rcyUser.setHasFixedSize(false);
        // The adapter starts empty; setRcyViewData fills it once the fetch returns.
        adapter = new GroupUserRcyAdapter(R.layout.item_group_user_rcy, new ArrayList<GetLessonSettingDataBean.DataBean.GroupUsersBean>());
        rcyUser.setAdapter(adapter);
        rcyUser.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current list, whichever of listSection or listAll
                // is shown.
                GetLessonSettingDataBean.DataBean.GroupUsersBean usersBean = (GetLessonSettingDataBean.DataBean.GroupUsersBean) adapter.getData().get(position);
                //用户类型为0或2时不跳转 并提示。
                if (usersBean.getUserType().equals("0") || usersBean.getUserType().equals("2")) {
                    showMsg("课堂用户只允许查看服务师。");
                } else if (usersBean.getUserType().equals("1")) {
                    // Type "1" opens the engineer detail page with type 51 and the member's id;
                    // any type other than "0", "1" or "2" does nothing.
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 51);
                    bundle.putString("id", usersBean.getUserId());
                    startFragment(GroupChatDetailFragment.this, new ServiceEngineerDetailFragment(), bundle);
                }
            }
        });
    }

    @OnClick(R.id.layout_showMoreUser)
    public void onLayoutShowMoreUserClicked() {
        // An empty adapter means either no data has loaded yet or the group has no members; before
        // loading, listAll is still null and the short-circuit keeps it from being read. Equal
        // sizes mean four or fewer members, so there is nothing to expand.
        if (adapter.getData().size() == 0 || listAll.size() == listSection.size()) {
            showMsg("无更多成员");
        } else {
            // More than RCY_COUNT shown means the grid is expanded, so it collapses back;
            // otherwise it expands. Example: with six members, clicks alternate between four and
            // six shown.
            if (adapter.getData().size() > RCY_COUNT) {
                showRcyData(listSection);
            } else {
                showRcyData(listAll);
            }
        }
    }

    @OnClick(R.id.startTime)
    public void onStartTimeClicked() {
        // Lists each course time from mCourseTimeList, which getStartTime fills when the data
        // loads.
        new CustomDialog.Builder(getActivity()).SingleLevelList(mCourseTimeList).show();
    }

    @OnClick(R.id.layout_clean_record)
    public void onLayoutCleanRecordClicked() {
        new CustomDialog.Builder(getActivity())
                .content("是否清除聊天记录")
                .setCancel("取消")
                .setConfirm("确定")
                .setListener(new CustomDialog.OnClickListener() {
                    @Override
                    public void dialogConfirm(Object result, String tag) {
                        // Clears the local history of this group's conversation and reports the
                        // boolean ImHelper returns.
                        if (ImHelper.getInstance().cleanConversation(huanxinId)) {
                            showMsg("清除聊天记录成功");
                        } else {
                            showMsg("清除聊天记录失败");
                        }
                    }

                    @Override
                    public void dialogCancel() {

                    }
                }).show();
    }

    @OnClick(R.id.tv_outGroup)
    public void onOutGroupClicked() {
        new CustomDialog.Builder(getActivity())
                .content("是否退出群组")
                .setCancel("取消")
                .setConfirm("确定")
                .setListener(new CustomDialog.OnClickListener() {
                    @Override
                    public void dialogConfirm(Object result, String tag) {
                        showLoading("正在退出课堂...");
                        OutLessonGroupMsgBean msgBean = new OutLessonGroupMsgBean();
                        msgBean.setServeGroupId(serveGroupId);
                        // Only the success path is handled here.
                        setBusinessData(msgBean, new ICompleteCallback<String>() {
                            @Override
                            public void onSuccess(String bean) {
                                showMsg("退出课堂成功");
                                // After the server confirms, the local conversation is deleted and
                                // two events are posted so EventBus subscribers elsewhere can
                                // react to the user leaving.
                                ImHelper.getInstance().deleteConversation(huanxinId, false);
                                OrderEvent orderEvent = new OrderEvent();
                                orderEvent.setOrderEvent("outLesson");
                                EventBus.getDefault().post(orderEvent);

                                LessonEvent lessonEvent = new LessonEvent();
                                lessonEvent.setEvent("out_lesson");
                                EventBus.getDefault().post(lessonEvent);

                                // Finishing is skipped when the fragment is detached or the
                                // activity is already finishing.
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            getActivity().finish();
                                        }
                                    });
                                }
                                closeLoading();
                            }
                        });
                    }

                    @Override
                    public void dialogCancel() {

                    }
                }).show();
    }
}
