/*
 * Builds the profile tab. onCreateView binds the views, creates MineFragmentPresenter, registers
 * on EventBus and routes each listed view's click to onClick, which opens the matching page
 * through goActivity or, for logout, asks for confirmation first. setViewData fills name, sex and
 * birthday, hobbies and photo from the presenter's stored UserBaseInfo, asks a new
 * MeasurePresenter for the health point and redraws the unread badge. It runs on resume, when the
 * tab is shown again and when a UserEvent arrives, while the two unread-count events only redraw
 * the badge. EventBus registration lasts until onDestroy.
 */
package com.galrenex.lifeguardian.business.main.view;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BaseSinglePresenterFragment;
import com.galrenex.lifeguardian.business.common.model.eventbus.SystemUnReadCountEvent;
import com.galrenex.lifeguardian.business.coupon.view.CouponFragment;
import com.galrenex.lifeguardian.business.diagnosis.view.DiagnosisActivity;
import com.galrenex.lifeguardian.business.diagnosis.view.DiagnosisFragment;
import com.galrenex.lifeguardian.business.family.model.UserEvent;
import com.galrenex.lifeguardian.business.family.view.FamilyFragment;
import com.galrenex.lifeguardian.business.family.view.FamilyOrganizeActivity;
import com.galrenex.lifeguardian.business.family.view.MeasureNoticeFragment;
import com.galrenex.lifeguardian.business.main.IMeasureContract;
import com.galrenex.lifeguardian.business.main.common.Constant;
import com.galrenex.lifeguardian.business.main.presenter.MeasurePresenter;
import com.galrenex.lifeguardian.business.main.presenter.MineFragmentPresenter;
import com.galrenex.lifeguardian.business.mine.address_manage.view.AddressManageActivity;
import com.galrenex.lifeguardian.business.mine.address_manage.view.AddressManageListFragment;
import com.galrenex.lifeguardian.business.mine.message.model.ServiceUnReadMsgCountEvent;
import com.galrenex.lifeguardian.business.mine.message.view.MessageActivity;
import com.galrenex.lifeguardian.business.mine.setting.view.SettingActivity;
import com.galrenex.lifeguardian.business.mine.setting.view.SettingFragment;
import com.galrenex.lifeguardian.business.mine.smsrecharge.view.SMSRechargeActivity;
import com.galrenex.lifeguardian.business.mine.smsrecharge.view.SMSRechargeFragment;
import com.galrenex.lifeguardian.business.mine.view.HelpCenterFragment;
import com.galrenex.lifeguardian.business.mine.view.InspectionReportFragment;
import com.galrenex.lifeguardian.business.mine.view.MemSerFragment;
import com.galrenex.lifeguardian.business.mine.view.MineActivity;
import com.galrenex.lifeguardian.business.mine.view.MyCollectionFragment;
import com.galrenex.lifeguardian.business.mine.view.MyServeFragment;
import com.galrenex.lifeguardian.business.mine.view.PhoneBoundFragment;
import com.galrenex.lifeguardian.business.mine.view.ScanEwmFragment;
import com.galrenex.lifeguardian.business.mine.view.UserBaseInfoFragment;
import com.galrenex.lifeguardian.business.order.view.OrderMainActivity;
import com.galrenex.lifeguardian.business.order.view.OrderMainFragment;
import com.galrenex.lifeguardian.business.record.healthdata.view.HealthDataActivity;
import com.galrenex.lifeguardian.business.record.healthdata.view.HealthDataFragment;
import com.galrenex.lifeguardian.business.record.view.RecordActivity;
import com.galrenex.lifeguardian.business.record.view.RecordFragment;
import com.galrenex.lifeguardian.business.regist.fragment.GuideMarksFragment;
import com.galrenex.lifeguardian.business.vip.view.ActivationCardFragment;
import com.galrenex.lifeguardian.business.vip.view.MemberActivity;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HealthPoint;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBaseInfo;
import com.galrenex.lifeguardian.config.Config;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.galrenex.lifeguardian.im.ImHelper;
import com.galrenex.lifeguardian.util.QBadgeViewUtil;
import com.tool.util.DataUtils;
import com.tool.util.glide.GlideImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的: the stored profile (MineFragmentPresenter), the health score, unread messages and the
 * entries into the user's own pages; logging out returns to the login screen.
 */
public class MineFragment extends BaseSinglePresenterFragment<MineFragmentPresenter>
        implements IMeasureContract.IMeasureView, View.OnClickListener {

    /**
     * These fields are package-private so the ButterKnife binding can assign them; onCreateView
     * binds before touching any of them.
     */
    TextView outApp;
    TextView tvFirstHobby;
    TextView tvSecondHobby;
    ImageView ivMineHeadImg;
    TextView tvMineName;
    TextView tvMineAccountText;
    TextView tvMineAccount;
    TextView tvMineUserDetail;
    TextView tvMineMessage;
    RelativeLayout lyMineMessage;
    TextView tvMineOrder;
    TextView tvMineService;
    TextView tvMineFile;
    TextView tvMineFamily;
    TextView tvMineWarning;
    View itemScan;
    View itemPhoneBound;
    View itemAddressManage;
    View itemInviteDown;
    View itemMessageRecharge;
    View itemServiceCardActivate;
    View itemMineHealthRecord;
    View itemMineMemSer;
    View itemCollect;
    View itemHelpCenter;
    View itemSetting;
    View header;
    View itemInspectionReport;
    View itemCoupon;

    /**
     * One instance for the fragment's life, reused by every setMessageCount call on the same
     * message row.
     */
    private QBadgeViewUtil qBadgeViewUtil = new QBadgeViewUtil();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_mine, inflater, container, savedInstanceState, false);
        // Binding must come before the loop below, which calls setOnClickListener on each field
        // and would throw on any field still null.
        ButterKnife.bind(this, view);
        setPresenter(new MineFragmentPresenter(this));
        // Registered here and unregistered in onDestroy, so the @Subscribe methods receive events
        // for that whole span, whether or not the fragment is hidden.
        EventBus.getDefault().register(this);
        // Each listed view sends its click to onClick, which tells them apart by reference; a view
        // left out of this array gets no handler even if onClick has a branch for it.
        for (View v : new View[]{outApp, header, lyMineMessage, tvMineOrder, tvMineService, tvMineFile, tvMineFamily,
                tvMineWarning, itemScan, itemPhoneBound, itemAddressManage, itemInviteDown, itemMessageRecharge,
                itemServiceCardActivate, itemMineHealthRecord, itemMineMemSer, itemCollect, itemHelpCenter,
                itemSetting, itemInspectionReport, itemCoupon}) {
            v.setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        // Refreshing on resume picks up profile edits made in the pages this fragment opens.
        super.onResume();
        setViewData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Tabs switched by show and hide get no onResume, so the data is also refreshed when the
        // fragment becomes visible again.
        if (!hidden) setViewData();
    }

    private void setViewData() {
        UserBaseInfo info = getPresenter().getViewData();
        // With no stored profile the text fields keep their previous content, but the health point
        // and badge below are still refreshed.
        if (info != null) {
            // Falls back to the mobile when checkStrNotNull rejects the name. In the detail line
            // below, any sex other than "1" prints 女, and the birthday is appended only inside the
            // sex branch, so a profile with a birthday but no sex shows an empty line.
            tvMineName.setText(DataUtils.checkStrNotNull(info.getName()) ? info.getName() : info.getMobile());
            // Sex is stored as "1" (男) or "0" (女), as UserBaseInfoFragment saves it; a birthday not set is left out.
            tvMineUserDetail.setText(DataUtils.checkStrNotNull(info.getSex()) ? ("1".equals(info.getSex()) ? "男" : "女")
                    + (DataUtils.checkStrNotNull(info.getBirthday()) ? "  " + info.getBirthday() : "") : "");
            // Stored as a comma-joined list; the first two are shown.
            String[] hobbies = DataUtils.checkStrNotNull(info.getHobby()) ? info.getHobby().split(",") : new String[0];
            // For a stored hobby of "run,swim,read", the labels show run and swim; a single hobby
            // leaves the second label blank.
            tvFirstHobby.setText(hobbies.length > 0 ? hobbies[0] : "");
            tvSecondHobby.setText(hobbies.length > 1 ? hobbies[1] : "");
            GlideImageLoader.getInstance().displayCircleImage(getActivity(), ivMineHeadImg, info.getPhoto(),
                    ContextCompat.getDrawable(getActivity(), R.drawable.mine_head_default));
        }
        // A fresh MeasurePresenter is created on each refresh; its result arrives through
        // setHealthPoint, since this fragment is the IMeasureView it was built with.
        new MeasurePresenter(this).getHealthPoint();
        setMessageCount();
    }

    @Override
    public void setHealthPoint(HealthPoint healthPoint) {
        tvMineAccount.setText(healthPoint.getPoint());
    }

    private void setMessageCount() {
        // The badge sits at the top end corner of the message row and shows the application-wide
        // sum of unread counts, so both event handlers below simply call this again.
        qBadgeViewUtil.setQBadgeView(getActivity(), lyMineMessage, Gravity.END | Gravity.TOP,
                MyApplication.getInstance().getSumUnReadMessageCount());
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the badge view can be touched directly
     * whichever thread posted the count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ServiceUnReadMsgCountEvent msg) {
        setMessageCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SystemUnReadCountEvent msg) {
        setMessageCount();
    }

    /**
     * 切换用户后刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        // Switching user replaces the stored profile, so the whole view is redrawn, health point
        // and badge included.
        setViewData();
    }

    /**
     * 兴趣标签 (bound by MineFragment_ViewBinding)
     */
    void onViewClicked() {
        goActivity(GuideMarksFragment.class.getName(), MineActivity.class, null);
    }

    @Override
    public void onClick(View v) {
        // Logout asks for confirmation first; cancel leaves everything as it was.
        if (v == outApp) {
            new CustomDialog.Builder(getActivity())
                    .content("确定退出登录？")
                    .setCancel("取消")
                    .setConfirm("退出")
                    .setListener(new CustomDialog.OnClickListener() {
                        @Override
                        public void dialogConfirm(Object result, String tag) {
                            // The presenter's logout runs before ImHelper.exitApp, and both run
                            // only after 退出 is pressed.
                            getPresenter().logout();
                            ImHelper.getInstance().exitApp();
                        }

                        @Override
                        public void dialogCancel() {
                        }
                    })
                    .show();
        } else if (v == itemScan) {
            // The PC login code comes back to MainActivity.onActivityResult.
            startActForResult(ScanEwmFragment.class.getName(), MineActivity.class, null, Constant.QR_Code.REQUEST_CODE);
        } else if (v == header) {
            goActivity(UserBaseInfoFragment.class.getName(), MineActivity.class, null);
        } else if (v == lyMineMessage) {
            // MessageActivity is started with no fragment name, unlike the other entries.
            goActivity(null, MessageActivity.class, null);
        } else if (v == tvMineOrder) {
            goActivity(OrderMainFragment.class.getName(), OrderMainActivity.class, null);
        } else if (v == tvMineService) {
            goActivity(MyServeFragment.class.getName(), MineActivity.class, null);
        } else if (v == tvMineFile) {
            goActivity(RecordFragment.class.getName(), RecordActivity.class, null);
        } else if (v == tvMineFamily) {
            goActivity(FamilyFragment.class.getName(), FamilyOrganizeActivity.class, null);
        } else if (v == tvMineWarning) {
            // Family and measurement warnings share FamilyOrganizeActivity and differ only in the
            // fragment name passed.
            goActivity(MeasureNoticeFragment.class.getName(), FamilyOrganizeActivity.class, null);
        } else if (v == itemPhoneBound) {
            // The stored mobile, so a bound number is checked before a new one is set.
            Bundle bundle = new Bundle();
            UserBaseInfo info = getPresenter().getViewData();
            if (info != null && DataUtils.checkStrNotNull(info.getMobile())) {
                bundle.putString("phone", info.getMobile());
            }
            // With no stored mobile, the bundle goes out empty rather than null.
            goActivity(PhoneBoundFragment.class.getName(), MineActivity.class, bundle);
        } else if (v == itemAddressManage) {
            goActivity(AddressManageListFragment.class.getName(), AddressManageActivity.class, null);
        } else if (v == itemInviteDown) {
            Bundle bundle = new Bundle();
            bundle.putString("URL", Config.INVITE_DOWN_LOAD);
            // DiagnosisFragment is given only the invite URL here, so it acts as the page host for
            // that link.
            goActivity(DiagnosisFragment.class.getName(), DiagnosisActivity.class, bundle);
        } else if (v == itemMessageRecharge) {
            goActivity(SMSRechargeFragment.class.getName(), SMSRechargeActivity.class, null);
        } else if (v == itemServiceCardActivate) {
            goActivity(ActivationCardFragment.class.getName(), MemberActivity.class, null);
        } else if (v == itemMineHealthRecord) {
            goActivity(HealthDataFragment.class.getName(), HealthDataActivity.class, null);
        } else if (v == itemMineMemSer) {
            goActivity(MemSerFragment.class.getName(), MineActivity.class, null);
        } else if (v == itemCollect) {
            goActivity(MyCollectionFragment.class.getName(), MineActivity.class, null);
        } else if (v == itemHelpCenter) {
            goActivity(HelpCenterFragment.class.getName(), MineActivity.class, null);
        } else if (v == itemSetting) {
            goActivity(SettingFragment.class.getName(), SettingActivity.class, null);
        } else if (v == itemInspectionReport) {
            goActivity(InspectionReportFragment.class.getName(), MineActivity.class, null);
        } else if (v == itemCoupon) {
            goActivity(CouponFragment.class.getName(), MineActivity.class, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView, so events stop reaching this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
