/*
 * Provides the shared screen and Bluetooth LE workflow for device measurement pages. It inflates
 * one common layout, inserts the subclass's head and bottom views, sets up the title bar menu and
 * a result list, and passes network work to a DeviceBasePresenter. When the presenter allows
 * testing, it registers one receiver for connection and scan broadcasts keyed by getDeviceKey(),
 * then starts connecting through the IBleTooth held by the host activity; otherwise it asks the
 * user to complete their personal info. Subclasses drive a measurement by calling testIng while
 * data arrives, finishTest when it is done, then setResultData, getShareData and addDataToService.
 * setResultData fills paramMap for the upload, getShareData fills shareDataList for the share
 * button, and isReTest gates the retest button between runs.
 */
package com.galrenex.lifeguardian.business.measure.device.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BaseSinglePresenterFragment;
import com.galrenex.lifeguardian.business.common.model.eventbus.UpdateHealthScoreEvent;
import com.galrenex.lifeguardian.business.information.view.InformationDetailFragment;
import com.galrenex.lifeguardian.business.measure.DeviceDataHelper;
import com.galrenex.lifeguardian.business.measure.HearthParamEnum;
import com.galrenex.lifeguardian.business.measure.device.IDeviceBaseContract;
import com.galrenex.lifeguardian.business.measure.device.adapter.DeviceTestResultDataRcyAdapter;
import com.galrenex.lifeguardian.business.measure.device.model.DeviceRecommendConsultDataBean;
import com.galrenex.lifeguardian.business.measure.device.model.DeviceShareDataBean;
import com.galrenex.lifeguardian.business.measure.device.model.DeviceTestResultDataRcyBean;
import com.galrenex.lifeguardian.business.measure.device.model.DeviceUpLoadDataBean;
import com.galrenex.lifeguardian.business.measure.device.presenter.DeviceBasePresenter;
import com.galrenex.lifeguardian.business.measure.view.MeasureActivity;
import com.galrenex.lifeguardian.business.measure.view.ScanFragment;
import com.galrenex.lifeguardian.business.measure.view.ShareScoreFragment;
import com.galrenex.lifeguardian.business.mine.view.MineActivity;
import com.galrenex.lifeguardian.business.mine.view.UserBaseInfoFragment;
import com.galrenex.lifeguardian.business.service.chat.model.SingleChatBundleDataBean;
import com.galrenex.lifeguardian.business.service.chat.view.SingleChatActivity;
import com.galrenex.lifeguardian.business.service.serviceview.HealthConsultDetailFragment;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceMainActivity;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.customview.CustomTitleBar;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.galrenex.lifeguardian.customview.popwindow.PopupWindow_menu;
import com.galrenex.lifeguardian.customview.popwindow.model.PopwindowMenuBean;
import com.galrenex.lifeguardian.util.HintShowUtil;
import com.galrenex.lifeguardian.util.LogUtil;
import com.tool.util.CollectionUtils;
import com.tool.util.DataUtils;
import com.tool.util.DateUtils;
import com.jalvinor.bluetooth.ble.BleToothHelper;
import com.jalvinor.bluetooth.ble.IBleTooth;
import com.jalvinor.bluetooth.modle.ScanDataModel;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract class DeviceBaseFragment extends BaseSinglePresenterFragment<DeviceBasePresenter> implements IDeviceBaseContract.IDeviceTestView {

    /**
     * Built from the runtime class, so log lines name the concrete device subclass rather than
     * this base class.
     */
    protected String TAG = getClass().getSimpleName();
    /**
     * The connection object lives in the host activity, not here. Only WristbandActivity and
     * DeviceActivity hosts supply one; any other host or a detached fragment yields null, so every
     * caller here checks for null first.
     */
    public IBleTooth getBleTooth() {
        if(getActivity()!=null){
            if (getActivity() instanceof WristbandActivity) {
                return ((WristbandActivity) getActivity()).getBleTooth();
            } else if (getActivity() instanceof DeviceActivity) {
                return ((DeviceActivity) getActivity()).getBleTooth();
            }
        }
        return null;
    }

    /**
     * Created lazily and then reused, so repeated testIng and finishTest calls post the same
     * Runnable instead of allocating one per call.
     */
    private Runnable runnableTestIng;
    private Runnable runnableTestEnd;
    /*标题栏*/
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;

    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    /*测量状态布局*/
    @BindView(R.id.tv_bleconnet)
    TextView tvConnectStatus;
    @BindView(R.id.layout_loading)
    LinearLayout layoutLoading;
    @BindView(R.id.tv_testMsg)
    TextView tvTestMsg;
    @BindView(R.id.imgLoading)
    ImageView imgLoading;
    @BindView(R.id.tv_reTest)
    TextView tvReTest;
    @BindView(R.id.testtime)
    TextView strTesttime;
    @BindView(R.id.layout_reason_advice)
    LinearLayout layoutReasonAdvice;
    /*测量结果*/
    @BindView(R.id.causeReasonContent)
    LinearLayout causeReasonContent;
    @BindView(R.id.adviceContent)
    LinearLayout adviceContent;

    /**
     * Holds the stored device address per device key; showBindDialog reads it to decide whether
     * the device is bound and deletes it to unbind.
     */
    private BleToothHelper bleHelper;

    /*动画*/
    private Animation operatingAnim; //动画
    /**
     * Inflated or supplied by the subclass in setHeadLayout; setBackgroundColor recolors it, so it
     * must be non-null before any color change.
     */
    protected View headContentView;

    protected View bottomContentView;
    @BindView(R.id.rcy_testResult)
    RecyclerView mResultRcyView;
    @BindView(R.id.content)
    LinearLayout headContentLayout;

    @BindView(R.id.layout_content_bottom)
    LinearLayout bottomContentlayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Created only in initResultRcy, which onCreateView runs only when the subclass gives no
     * bottom content; reSetView and setRcyViewData both use it.
     */
    private DeviceTestResultDataRcyAdapter mAdapter;
    /**
     * One receiver instance is registered for every filter, so the single unregister in onDestroy
     * removes all of them; the null check in registerBroadCast prevents a second registration.
     */
    private MyBroadCastReceiver mReceiver;
    @BindView(R.id.electricityLayout)
    LinearLayout electricityLayout;
    @BindView(R.id.pgb_battery)
    ProgressBar pgbBattery;
    @BindView(R.id.tv_electricity)
    TextView tvElectricity;
    /**
     * Menu icons, paired by index with the deviceCommonMenuItem string array in initMenuView; this
     * order fixes what positions 0 to 3 mean in the click switch.
     */
    private int[] img = {R.drawable.manual_recording, R.drawable.history_record, R.drawable.instructions_use, R.drawable.unbind};
    private PopupWindow_menu menu;
    /**
     * Maps parameter name to raw measured string; it is rebuilt by setResultData and sent with
     * each addDataToService upload, and it keeps its previous values when setResultData gets an
     * empty list.
     */
    private Map<String, String> paramMap;
    /**
     * The last non-alarm background color, restored by reSetView; setBackgroundColor updates it
     * for every color except the red alarm color.
     */
    private int normal_color = R.color.main_color;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the shared layout into the base class's view field, which ButterKnife binds
        // next; the presenter is set before anything that calls getPresenter().
        super.setViewResource(R.layout.fragment_base_device, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        setPresenter(new DeviceBasePresenter(this));
        initTitleBar();
        setHeadLayout();
        setBottomLayout();
        // Runs before initViews, so a subclass can later call setTvConnectStatus with its own
        // TextView and replace this default target.
        setTvConnectStatus(tvConnectStatus);
        initViews();
        bleHelper = new BleToothHelper();
        // The built-in result list is set up only when the subclass provides neither a bottom
        // layout id nor a bottom view; otherwise mAdapter stays null.
        if (getBottomContentViewId() == 0 && getBottomContentView() == null) {
            initResultRcy();
        }
        if (!isShowLayoutBottom()) {
            layoutBottom.setVisibility(View.GONE);
        }
        // Connection work and broadcasts start only when the presenter reports that the user can
        // test; the other branch shows a dialog whose cancel leaves this page.
        if (getPresenter().isCanTest()) {
            initCommonBusiness();
            registerBroadCast();
            toConnect();
        } else {
            showToPerfectUserBaseInfoDialog();
        }
        setScrollViewTop();
        return view;
    }



    private void initTitleBar() {
        if (isSetTitleBar()) {
            titleBar.setBgColor(R.color.main_color);
            titleBar.setTitleColor(R.color.white);
            titleBar.setReturnBackStyle(R.drawable.arrows_write_left);

            titleBar.setImgRight2(R.drawable.measure_share_white);

            // Opens ShareScoreFragment with the list filled by getShareData; before any
            // getShareData call the list is null, and a prompt asking the user to measure first is
            // shown.
            titleBar.findViewById(R.id.titleBar_img_right2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shareDataList != null && shareDataList.size() > 0) {
                        Bundle bundle = new Bundle();
                        // The cast relies on shareDataList being an ArrayList, which is the type
                        // getShareData creates.
                        bundle.putParcelableArrayList("deviceData", (ArrayList<? extends Parcelable>) shareDataList);
                        bundle.putString("deviceName", getTitle());
                        goActivity(ShareScoreFragment.class.getName(), MeasureActivity.class, bundle);

                    } else {
                        showMsg("请先进行测量再分享");
                    }
                }
            });
            titleBar.setTitle(getTitle());
            // The popup menu is built only when the title bar is shown, so onMenuClick does
            // nothing when isSetTitleBar returns false.
            titleBar.showMenuIcon();
            initMenuView();
        } else {
            titleBar.setVisibility(View.GONE);
        }
    }

    protected void initMenuView() {
        List<PopwindowMenuBean> list = new ArrayList<>();
        int i = 0;
        // titles is indexed alongside img, so the string array needs at least as many entries as
        // img has icons, which is four.
        String[] titles = getResources().getStringArray(R.array.deviceCommonMenuItem);
        for (int icon : img) {
            list.add(new PopwindowMenuBean(icon, titles[i++]));
        }
        menu = new PopupWindow_menu(getActivity(), R.layout.fragment_base_device);
        menu.setData(list);
        menu.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                menu.dismiss();
                // Positions follow the img order: manual entry, history, instructions, unbind; the
                // first three call protected methods a page can override.
                switch (position) {
                    case 0:
                        toManualEntryFragment();
                        break;
                    case 1:
                        toHistoryRecordFragment();
                        break;
                    case 2:
                        toInstructionForUser();
                        break;
                    case 3:
                        showBindDialog();
                        break;
                }
            }
        });
    }

    protected void toInstructionForUser() {
        // The URL comes from the subclass; an empty one shows a stay-tuned message instead of
        // opening the detail page.
        if (DataUtils.checkStrNotNull(getInstructionForUse())) {
            Bundle bundle = new Bundle();
            bundle.putString("URL", getInstructionForUse());
            bundle.putString("title", getTitle() + "使用说明");
            startFragment(this, new InformationDetailFragment(), bundle);
        } else {
            showMsg("敬请期待使用说明");
        }
    }

    public void showBindDialog() {
        // A stored address for this device key means the device is bound. Confirming deletes that
        // stored address, and also the address inside the connection object when one exists.
        if (DataUtils.checkStrNotNull(bleHelper.getAddress(getDeviceKey()))) {
            new CustomDialog.Builder(getActivity())
                    .setCancel("取消")
                    .setConfirm("确定")
                    .content("确定解除绑定吗？")
                    .setListener(new CustomDialog.OnClickListener() {
                        @Override
                        public void dialogConfirm(Object result, String tag) {
                            bleHelper.deleteAddress(getDeviceKey());
                            if (getBleTooth() != null) {
                                getBleTooth().deleteAddress();
                            }
                        }

                        @Override
                        public void dialogCancel() {

                        }
                    })
                    .show();
        } else {
            new CustomDialog.Builder(getActivity())
                    .setConfirm("确定")
                    .content("设备未绑定")
                    .show();
        }
    }

    protected void removeBindAction() {
    }

    /**
     * Protected so a device page can replace this default not-available message with its own
     * history page.
     */
    protected void toHistoryRecordFragment() {
        showMsg("暂无历史记录功能");
    }

    /**
     * Protected so a device page can replace this default not-available message with its own
     * manual entry page.
     */
    protected void toManualEntryFragment() {
        showMsg("暂无手动记录功能");
    }

    /**
     * Returning false hides the title bar and skips setting up the share button and the popup
     * menu.
     */
    protected boolean isSetTitleBar() {
        return true;
    }


    private void setBottomLayout() {
        // A layout id takes priority over a ready-made View; the inflated view is kept in
        // bottomContentView, while a supplied view is only added to the container.
        int layoutId = getBottomContentViewId();
        if (layoutId != 0) {
            bottomContentView = LayoutInflater.from(getActivity()).inflate(layoutId, null);
            addContentView(this.bottomContentlayout, this.bottomContentView);
        } else if (getBottomContentView() != null) {
            addContentView(this.bottomContentlayout, getBottomContentView());
        }
    }


    private void setHeadLayout() {
        if (getHeadContentViewId() != 0) {
            LayoutInflater inf = LayoutInflater.from(getActivity());
            // With attachToRoot true the inflater adds the layout straight into headContentLayout
            // and returns that container, not the inflated child, so headContentView then refers
            // to headContentLayout itself; otherwise the inflated root is added after the
            // container is cleared.
            if (isAttachToRoot()) {
                headContentView = inf.inflate(getHeadContentViewId(), headContentLayout, true);
            } else {
                headContentView = inf.inflate(getHeadContentViewId(), null);
                addContentView(this.headContentLayout, this.headContentView);
            }
        } else if (getHeadContentView() != null) {
            addContentView(this.headContentLayout, getHeadContentView());
        }
    }
    protected boolean isAttachToRoot(){
        return false;
    }
    /**
     * Called at start and on retest. A DeviceActivity host with no connection object is first
     * asked to create one for this key. If the device is already connected, the view switches
     * straight to measuring and connectedBleBusiness runs. If it is not, a stored address leads to
     * scan-and-connect and no address leads to the scan dialog. Nothing happens when the key is
     * empty or no connection object exists.
     */
    public void toConnect() {

        if(getActivity() instanceof DeviceActivity) {
            if(getBleTooth()==null&&DataUtils.checkStrNotNull(getDeviceKey())){
                ((DeviceActivity) getActivity()).setBlueTooth(getDeviceKey());
            }
        }
        if (DataUtils.checkStrNotNull(getDeviceKey()) && getBleTooth() != null) {
            initBleBusiness();
            if (getBleTooth().isConnect()) {
                setConnectView();
                startTestIngView();
                connectedBleBusiness();
            } else {
                String address = getBleTooth().getAddress();
                if (DataUtils.checkStrNotNull(address)) {
                    // Scan-and-connect starts only when the common connection broadcasts are
                    // registered; those broadcasts are what update this view afterwards.
                    if (isAutoRegistCommonBroadCast()) {
                        getBleTooth().scanAndConnect(address);
                    }
                } else {
                    showScanDialog();
                }
            }
        }
    }
    /**
     * Runs on every toConnect once a key and a connection object exist, before the connected
     * check.
     */
    protected void initBleBusiness(){

    }
    /**
     * 初始化页面状态
     */
    protected void reSetView() {//再测一次时调用
        // Restores normal_color, undoing the red set by setResultData for an abnormal result.
        setBackgroundColor(normal_color);
        imgLoading.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.tongbu));
        tvTestMsg.setText("请开始测量");
        setRetestButton(false);
        // Clears the adapter's backing list in place and then notifies, so the empty view shows
        // until new results arrive.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        strTesttime.setText("");
        layoutReasonAdvice.setVisibility(View.GONE);
    }

    /**
     * isReTest becomes true after a test finishes or scanning stops; only then does a retest click
     * reset the page and reconnect.
     */
    private void setRetestButton(boolean isRetest) {
        this.isReTest = isRetest;
        if (isRetest) {
            setReTestBtn(R.drawable.measure_re_measure_pre);
        } else {
            setReTestBtn(R.drawable.measure_re_measure_nor);
        }
    }

    private void showScanDialog() {
        new CustomDialog.Builder(getActivity())
                .setListener(new CustomDialog.OnClickListener() {
                    @Override
                    public void dialogConfirm(Object result, String tag) {
                        Bundle bundle = new Bundle();
                        // Wristband hosts pass a fixed wristband label to ScanFragment; all other
                        // hosts pass the current title text.
                        if (getActivity() instanceof WristbandActivity) {//手环扫描特殊处理
                            bundle.putString("name","手环");
                        }else {
                            bundle.putString("name", titleBar.getTitle());
                        }
                        startFragment(DeviceBaseFragment.this, new ScanFragment(), bundle);
                    }

                    @Override
                    public void dialogCancel() {
                    }
                })
                .setCustomView(R.layout.dialog_device_nobound)
                .setConfirm("扫描")
                .setCancel("取消")
                .show();
    }

    /**
     * The dialog cannot be dismissed by key: cancel leaves the page, and confirm opens the user
     * base info page.
     */
    private void showToPerfectUserBaseInfoDialog() {
        new CustomDialog.Builder(getActivity())
                .setListener(new CustomDialog.OnClickListener() {
                    @Override
                    public void dialogConfirm(Object result, String tag) {
                        goActivity(UserBaseInfoFragment.class.getName(), MineActivity.class, null);
                    }

                    @Override
                    public void dialogCancel() {
                        returnBack();
                    }
                })
                .content("请先完善个人信息！")
                .setConfirm("完善信息")
                .setCancel("取消")
                .setKeyDownCancel(false)
                .show();
    }//请先完善基本信息


    /**
     * Subclass filters are registered first, then, if enabled, the four common actions
     * '<key>disConnect', '<key>connect', 'start_scan' and 'stop_scan'; for a key 'BP' the connect
     * action is 'BPconnect'. getBroadCastIntent may return null or an empty list.
     */
    private void registerBroadCast() {
        if (mReceiver == null) {
            mReceiver = new MyBroadCastReceiver();
            List<IntentFilter> intentFilters = getBroadCastIntent();
            if (intentFilters != null && intentFilters.size() > 0) {
                for (IntentFilter filter : intentFilters) {
                    getActivity().registerReceiver(mReceiver, filter);
                }
            }

            if (isAutoRegistCommonBroadCast()) {
                IntentFilter filter_diconnect = new IntentFilter(getDeviceKey() + "disConnect");
                getActivity().registerReceiver(mReceiver, filter_diconnect);
                IntentFilter filter_scan = new IntentFilter("start_scan");
                getActivity().registerReceiver(mReceiver, filter_scan);
                IntentFilter filter_connect = new IntentFilter(getDeviceKey() + "connect");
                getActivity().registerReceiver(mReceiver, filter_connect);
                IntentFilter filter_stopScan = new IntentFilter("stop_scan");
                getActivity().registerReceiver(mReceiver, filter_stopScan);
            }
        }
    }

    /**
     * A fixed-size list with nested scrolling off, since it sits inside the ScrollView, with a
     * thin divider of size 1 and an empty view shown while there are no results.
     */
    private void initResultRcy() {
        mResultRcyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mResultRcyView.setHasFixedSize(true);
        mResultRcyView.setNestedScrollingEnabled(false);
        mResultRcyView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(getResources().getColor(R.color.text_test_time)).size(1).build());
        mAdapter = new DeviceTestResultDataRcyAdapter(R.layout.item_device_test_result_rcy, new ArrayList<DeviceTestResultDataRcyBean>());
        View emptyView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_test_result_empty, null, false);
        mAdapter.setEmptyView(emptyView);
        mResultRcyView.setAdapter(mAdapter);
    }


    protected abstract void initViews();

    /**
     * Used as the key for the bound address and as the prefix of the connect and disconnect
     * broadcast actions.
     */
    protected abstract String getDeviceKey();

    /**
     * Returning 0 makes setHeadLayout fall back to getHeadContentView.
     */
    protected abstract int getHeadContentViewId();

    protected int getBottomContentViewId() {
        return 0;
    }

    protected View getHeadContentView() {
        return null;
    }

    protected View getBottomContentView() {
        return null;
    }

    /**
     * 是否自动注册连接设备广播
     *
     * @return
     */
    protected boolean isAutoRegistCommonBroadCast() {
        // Returning false skips the four common filters and the automatic scan-and-connect in
        // toConnect, so connection status broadcasts no longer update this view.
        return true;
    }

    /**
     * Extra filters for device-specific actions; the matching intents reach broadCastReceiver.
     */
    protected abstract List<IntentFilter> getBroadCastIntent();

    /**
     * Used for the title bar, the share page device name and the instructions page title.
     */
    protected abstract String getTitle();

    /**
     * Called by the receiver only after the connection object confirms it is connected.
     */
    protected void deviceConnected() {
    }

    /**
     * Called by the receiver only after the connection object confirms it is not connected.
     */
    protected void deviceDisConnected() {
    }

    /**
     * Writes to tvBleconnet, which setTvConnectStatus may point at a subclass view instead of the
     * default status text.
     */
    protected void setConnectView() {
        tvBleconnet.setText("已连接");
    }

    protected void setConnectIngView() {
        tvBleconnet.setText("正在连接");
    }

    /**
     * Clears the animation from the view but leaves operatingAnim as it is, and startTestIngView
     * acts only while operatingAnim is null.
     */
    protected void setDisConnectView() {
        tvBleconnet.setText("未连接");
        imgLoading.clearAnimation();
        tvTestMsg.setText("请开始测量");
    }


    /**
     * Receives every intent the receiver gets, including the common connect, disconnect and scan
     * actions.
     */
    protected abstract void broadCastReceiver(Intent intent);

    /**
     * Runs once in onCreateView, before the broadcasts are registered and connecting starts, and
     * only when testing is allowed.
     */
    protected void initCommonBusiness() {//初始化设备的业务数据
    }

    /**
     * Runs when toConnect finds the device already connected; the later connect broadcast calls
     * deviceConnected instead.
     */
    protected void connectedBleBusiness() {
    }

    /**
     * Can be called from any thread, because the refresh and the start of the animation are posted
     * to the UI thread. Each call runs testIngRefreshView, while the animation starts only on the
     * first call after finishTest, because startTestIngView checks operatingAnim.
     */
    protected void testIng() {
        if (runnableTestIng == null) {
            runnableTestIng = new Runnable() {
                @Override
                public void run() {
                    testIngRefreshView();
                    startTestIngView();
                }
            };
        }
        getActivity().runOnUiThread(runnableTestIng);
    }

    /**
     * Runs on the UI thread once for each testIng call.
     */
    protected abstract void testIngRefreshView();

    private void startTestIngView() {
        LogUtil.e("DEVICE", " startTestIngView " );
        // operatingAnim doubles as the measuring flag: non-null means the animation has already
        // started, so repeat calls only log.
        if (operatingAnim == null) {
            LogUtil.e("DEVICE", " startTestIngView  true" );
            initAnimation();
            imgLoading.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.tongbu));
            imgLoading.setAnimation(operatingAnim);
            tvTestMsg.setText("正在测量中...");
        }
    }

    /**
     * Shows the finished state first, then drops the Bluetooth link if a connection object exists.
     */
    protected void finishTestDisConnect(final String prompt) {
        finishTest(prompt);
        if (getBleTooth() != null) {
            getBleTooth().disConnect();
        }
    }

    /**
     * The end Runnable is built once and reused. It stops the animation, resets operatingAnim to
     * null so the next test can start it again, shows the success icon and stamps the current
     * time. The retest button is enabled right after posting.
     */
    protected void finishTest(final String prompt) {
        if (runnableTestEnd == null) {
            runnableTestEnd = new Runnable() {
                @Override
                public void run() {
                    imgLoading.clearAnimation();
                    operatingAnim = null;
                    tvTestMsg.setText(prompt);
                    imgLoading.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.test_success));
                    strTesttime.setText(DateUtils.getNowDateTime());
                }
            };
        }
        getActivity().runOnUiThread(runnableTestEnd);
        setRetestButton(true);
    }

    /**
     * Places the drawable as the top compound drawable at its intrinsic size, replacing the
     * button's icon.
     */
    private void setReTestBtn(int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(MyApplication.getInstance(), drawableRes);
        tvReTest.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    private void initAnimation() {
        // The linear interpolator keeps the tip animation at a constant speed.
        operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.tip);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
    }

    /**
     * Any color other than the red alarm color becomes the new normal_color. Example: a subclass
     * sets blue, so normal_color becomes blue; an abnormal result sets red and normal_color stays
     * blue; reSetView then paints blue again. A res of 0 is stored but painted as main_color, and
     * headContentView must be non-null here.
     */
    protected void setBackgroundColor(int res) {
        if (res != R.color.nonormal_red && res != normal_color) {
            normal_color = res;
        }
        if (res == 0) {
            res = R.color.main_color;
        }
        titleBar.setBgColor(res);
        tvConnectStatus.setBackgroundColor(ContextCompat.getColor(getActivity(), res));
        layoutLoading.setBackgroundColor(ContextCompat.getColor(getActivity(), res));
        headContentView.setBackgroundColor(ContextCompat.getColor(getActivity(), res));
    }


    /**
     * Detaches the view from this container if it is already there, then clears all children, so
     * the container holds only the given view; the view must not belong to a different parent.
     */
    private void addContentView(LinearLayout contentLayout, View view) {
        contentLayout.removeView(view);
        contentLayout.removeAllViews();
        contentLayout.addView(view);
    }

    @Override
    public void addDataSuccess(final DeviceUpLoadDataBean.DataBean bean) {
        upLoadDataSuccessfulDialog();
        if (bean == null) {
            upLoadDataSuccessful();
        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    layoutReasonAdvice.setVisibility(View.VISIBLE);
                    setReasonTextView(bean.getCauseReason());
                    setAdviceTextView(bean.getAdvice());
                    EventBus.getDefault().post(new UpdateHealthScoreEvent());
                }
            });
        }
    }

    private void upLoadDataSuccessfulDialog() {
        // The hint text is the device name from getDeviceName.
        HintShowUtil.showHintBlackBg(getActivity(), getDeviceName());
    }

    protected String getDeviceName() {
        return getString(R.string.device);
    }

    /**
     * Hook for uploads that return no detail bean.
     */
    protected void upLoadDataSuccessful() {
    }

    private void setAdviceTextView(List<String> adviceList) {
        addViewToLayout(adviceContent, adviceList);
    }

    /**
     * Replaces the layout's children with one TextView per entry that passes
     * DataUtils.checkStrNotNull, so a list of only failing entries leaves the layout empty. A null
     * or empty list yields a single TextView saying the data is normal.
     */
    private void addViewToLayout(LinearLayout layout, List<String> list) {
        if (CollectionUtils.collectionState(list) == CollectionUtils.COLLECTION_UNEMPTY) {
            layout.removeAllViews();
            for (String content : list) {
                if (DataUtils.checkStrNotNull(content)) {
                    TextView tv = new TextView(getActivity());
                    tv.setText(content);

                    layout.addView(tv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }

            }
        } else {
            layout.removeAllViews();
            TextView tv = new TextView(getActivity());
            tv.setText("数据正常");
            layout.addView(tv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void setReasonTextView(List<String> reasonList) {// 情况
        addViewToLayout(causeReasonContent, reasonList);
    }

    @Override
    public void showMsg(String msg) {
        super.showMsg(msg);
    }

    /**
     * Sends the given method and message together with paramMap from the last setResultData call,
     * so setResultData must run first for the parameters to match.
     */
    protected void addDataToService(NetRequestMethodNameEnum nameEnum, Object msgBean) {
        getPresenter().addData(nameEnum, msgBean, paramMap);
    }

    /**
     * The lists are parallel by index: paramEna[i] has unit unitList[i] and value dataList[i],
     * plus range paramArea[i] when paramArea is non-empty. Each row bean comes from the presenter,
     * and paramMap is rebuilt from the same pairs. Any abnormal value turns the header red, and an
     * empty paramEna changes nothing, not even the list.
     */
    protected void setResultData(List<HearthParamEnum> paramEna, List<String> unitList, List<String> dataList, List<String> paramArea) {

        List<DeviceTestResultDataRcyBean> resultList = new ArrayList<>();
        if (CollectionUtils.collectionState(paramEna) == CollectionUtils.COLLECTION_UNEMPTY) {
            paramMap = new HashMap<>();
            boolean isNomal = true;
            for (int i = 0; i < paramEna.size(); i++) {
                HearthParamEnum param = paramEna.get(i);
                String data = dataList.get(i);
                if (CollectionUtils.collectionState(paramArea) == CollectionUtils.COLLECTION_UNEMPTY) {
                    resultList.add(getResultRcyBean(param, unitList.get(i), data, paramArea.get(i)));

                    // Ranges are 'low-high' text, so '60-100' gives firstArea '60' and secondArea
                    // '100'; both go to the helper with the float value, and anything other than
                    // the normal label marks the result abnormal.
                    String[] area = paramArea.get(i).split("-");
                    String firstArea = area[0];
                    String secondArea = area[1];
                    if (!"正常".equals(new DeviceDataHelper(param.name()).checkDataState(Float.valueOf(data), firstArea, secondArea))) {
                        isNomal = false;
                    }

                } else {
                    resultList.add(getResultRcyBean(param, unitList.get(i), data, ""));
                    // Without ranges, vital capacity is judged by the helper's converted number,
                    // where below 3 is abnormal (2.5 flags it, 3 does not); every other parameter
                    // uses the helper's default check.
                    if (param.equals(HearthParamEnum.vitalCapacity)) {
                        if (Float.valueOf(new DeviceDataHelper(param.name()).getVitalCapacityNum(Float.valueOf(data))) < 3) {
                            isNomal = false;
                        }
                    } else if (!"正常".equals(new DeviceDataHelper(param.name()).checkDataState(Float.valueOf(data)))) {
                        isNomal = false;
                    }
                }
                // Stores the raw string keyed by the enum name, for addDataToService.
                paramMap.put(param.name(), data);
            }

            if (!isNomal) {
                setBackgroundColor(R.color.nonormal_red);
            }
            // The rows are shown whether or not all values are normal; the color is only raised to
            // red here, never lowered, and reSetView restores it.
            setRcyViewData(resultList);
        }
    }


    /**
     * Lets a subclass show rows it built itself, bypassing the normal/abnormal check and paramMap.
     */
    protected void setRcyData(List<DeviceTestResultDataRcyBean> list) {
        setRcyViewData(list);
    }


    private DeviceTestResultDataRcyBean getResultRcyBean(HearthParamEnum paramName, String unit, String resultNum, String paramArea) {
        return getPresenter().getRcyResultBean(paramName, unit, resultNum, paramArea);
    }

    /**
     * Posts to the UI thread so results can be delivered from a non-UI thread; setNewData replaces
     * the adapter's list.
     */
    private void setRcyViewData(final List<DeviceTestResultDataRcyBean> list) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setNewData(list);
            }
        });
    }

    /**
     * Shows or hides the battery row; getPgbBattery and getTvElectricity let subclasses fill it
     * in.
     */
    protected void setElectricityLayoutVisibility(boolean visibility) {
        int i = visibility ? View.VISIBLE : View.GONE;
        electricityLayout.setVisibility(i);
    }

    protected ProgressBar getPgbBattery() {
        return pgbBattery;
    }

    protected TextView getTvElectricity() {
        return tvElectricity;
    }

    @OnClick(R.id.img_right2)
    public void onMenuClick() {
        // The menu exists only when initMenuView ran, which needs the title bar to be shown.
        if (menu != null) {
            menu.showMenu();
        }
    }

    protected abstract String getInstructionForUse();

    @OnClick({R.id.tv_instructionForUse, R.id.tv_reTest, R.id.tv_hearth_advisory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_instructionForUse://使用说明
                toInstructionForUser();
                break;
            case R.id.tv_reTest:
                // Retest works only after finishTest or a stopped scan has set isReTest; reSetView
                // then clears the results, and toConnect starts again.
                if (isReTest) {
                    reSetView();
                    toConnect();
                }
                break;
            case R.id.tv_hearth_advisory:
                // A chat target cached in the application from an earlier recommendation skips the
                // network request and opens the chat directly; otherwise the presenter fetches a
                // recommendation and calls setDeviceRecommendConsult.
                if (MyApplication.getInstance().getAdvisoryImBean() != null) {
                    setBundle(MyApplication.getInstance().getAdvisoryImBean());
                    return;
                }
                getPresenter().getDeviceRecommendConsult();
                break;
        }
    }

    @Override
    public void setDeviceRecommendConsult(DeviceRecommendConsultDataBean.DataBean deviceRecommendConsult) {
        // An own value of "0" opens the consult detail page for the id, and does nothing when the
        // id is empty; any other value opens a single chat with that user.
        if (deviceRecommendConsult.getOwn().equals("0")) {
            if (DataUtils.checkStrNotNull(deviceRecommendConsult.getId()))
                toHealthConsult(deviceRecommendConsult.getId());
        } else {
            toSingleChat(deviceRecommendConsult.getHuanxinUserName(), deviceRecommendConsult.getRealName(), deviceRecommendConsult.getPhoto());
        }
    }

    private void toHealthConsult(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        goActivity(HealthConsultDetailFragment.class.getName(), ServiceMainActivity.class, bundle);
    }

    private void toSingleChat(String imId, String realName, String avatar) {//单聊
        SingleChatBundleDataBean chatBundleDataBean = new SingleChatBundleDataBean();
        chatBundleDataBean.setImUserName(imId);
        chatBundleDataBean.setRealName(realName);
        chatBundleDataBean.setAvatar(avatar);
        // Cached so the next advisory click reuses this chat target without asking the server.
        MyApplication.getInstance().setAdvisoryImBean(chatBundleDataBean);
        setBundle(chatBundleDataBean);
    }

    /**
     * Passes the chat bean as a Parcelable under the key 'SerializableBean'; the fragment name is
     * null, so only SingleChatActivity is started.
     */
    private void setBundle(SingleChatBundleDataBean chatBundleDataBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("SerializableBean", chatBundleDataBean);
        goActivity(null, SingleChatActivity.class, bundle);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Scrolls back to the top each time the fragment is shown again.
        if (!hidden) {
            setScrollViewTop();
        }
    }

    /**
     * Posted so the scroll runs after pending layout; it is skipped when the ScrollView's vertical
     * scale is 0.
     */
    private void setScrollViewTop() {
        if (scrollView.getScaleY() != 0) {
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, 0);
                }
            });
        }
    }

    private void stopScan() {
        // After scanning stops without a connection, the retest button is enabled so the user can
        // try again, but only while the bottom bar is visible and retest is not already on;
        // scanBleStop runs in every case.
        if (layoutBottom.isShown() && !getBleTooth().isConnect() && !isReTest) {//停止扫描后
            setRetestButton(true);
        }
        scanBleStop();
    }

    protected void scanBleStop() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mReceiver != null) {
            // Unregistering once through the activity removes every filter mReceiver was
            // registered with.
            getActivity().unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        if (menu != null) {
            menu.destory();
        }
    }


    /**
     * Each action is matched on its own, and every non-null intent is also passed to the
     * subclass's broadCastReceiver.
     */
    private class MyBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null) {
                // Connection broadcasts are checked against the live state, so a disconnect
                // broadcast that arrives after reconnecting changes nothing.
                if (intent.getAction().equals(getDeviceKey() + "disConnect")) {
                    Log.i(TAG, getDeviceKey() + "，DISCONNECTED");
                    if (getBleTooth() != null) {
                        if (!getBleTooth().isConnect()) {
                            setDisConnectView();

                            deviceDisConnected();
                        }
                    }
                }
                if (intent.getAction().equals(getDeviceKey() + "connect")) {
                    Log.i(TAG, getDeviceKey() + "，CONNECTED");
                    if (getBleTooth() != null) {
                        if (getBleTooth().isConnect()) {
                            setConnectView();
                            deviceConnected();
                        }
                    }
                }
                if (intent.getAction().equals("start_scan")) {//正在扫描
                    // The scan broadcast carries a ScanDataModel; the status shows connecting only
                    // when its device name equals this page's key.
                    ScanDataModel model = intent.getParcelableExtra("start_scan");
                    if (model != null && model.getDeviceName().equals(getDeviceKey()))
                        setConnectIngView();
                }
                if (intent.getAction().equals("stop_scan")) {
                    stopScan();
                }
                broadCastReceiver(intent);
            }
        }
    }

    /**
     * Returning false hides the bottom bar, which also stops stopScan from enabling retest,
     * because that check uses isShown.
     */
    protected boolean isShowLayoutBottom() {
        return true;
    }


    protected String getHealthAdvisory() {
        return null;
    }

    /*分享数据列表*/
    private List<DeviceShareDataBean> shareDataList;
    /**
     * True once a measurement has finished or scanning has stopped; it gates the retest click, and
     * reSetView clears it through setRetestButton(false).
     */
    protected boolean isReTest = false;

    /**
     * Passing a view other than the default hides the default connection text; all later status
     * text goes to the given view.
     */
    protected void setTvConnectStatus(TextView textView) {
        if (textView != this.tvConnectStatus) {
            tvConnectStatus.setVisibility(View.GONE);
        }
        this.tvBleconnet = textView;
    }

    private TextView tvBleconnet;

    /**
     * Derives each state with the helper's default check, without a range, and delegates. The loop
     * runs over dataList, so paramEna and unitList must be at least as long.
     */
    protected void getShareData(List<HearthParamEnum> paramEna, List<String> unitList, List<String> dataList) {//说明数据正常
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            strings.add(new DeviceDataHelper(paramEna.get(i).name()).checkDataState(Float.valueOf(dataList.get(i))));
        }
        getShareData(paramEna, unitList, dataList, strings);
    }

    protected void getShareData(List<HearthParamEnum> paramEna, List<String> unitList, List<String> dataList, List<String> stateList) {
        getShareData(paramEna, unitList, dataList, stateList, null);
    }

    /**
     * Clears the previous share list so sharing reflects only the latest call; remarks, when
     * given, is parallel to the other lists.
     */
    protected void getShareData(List<HearthParamEnum> paramEna, List<String> unitList, List<String> dataList, List<String> stateList, List<String> remarks) {
        if (shareDataList == null) {
            shareDataList = new ArrayList<>();
        }
        if (shareDataList.size() != 0) {
            shareDataList.clear();
        }
        for (int i = 0; i < paramEna.size(); i++) {
            addShareData(paramEna.get(i), unitList.get(i), dataList.get(i), stateList.get(i), remarks == null ? null : remarks.get(i));
        }
    }

    protected void getShareData(HearthParamEnum paramEnum, String unitList, String data, String state) {
        getShareData(paramEnum, unitList, data, state, null);
    }

    /**
     * Replaces the share list with a single entry.
     */
    protected void getShareData(HearthParamEnum paramEnum, String unitList, String data, String state, String remark) {
        if (shareDataList == null) {
            shareDataList = new ArrayList<>();
        }
        if (shareDataList.size() != 0) {
            shareDataList.clear();
        }
        addShareData(paramEnum, unitList, data, state, remark);
    }

    /**
     * Uses the enum's display name from getName, not name(); a null remark leaves the bean's
     * remark unset.
     */
    private void addShareData(HearthParamEnum paramEnum, String unitList, String data, String state, String remark) {
        DeviceShareDataBean dataBean = new DeviceShareDataBean();
        dataBean.setParamName(paramEnum.getName());
        dataBean.setState(state);
        dataBean.setParamUnit(unitList);
        dataBean.setResult(data);
        if (remark != null) dataBean.setRemark(remark);
        shareDataList.add(dataBean);
    }
}
