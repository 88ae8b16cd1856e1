/*
 * Hosts the app's main screen: a bottom radio bar swaps between home, measure, service and mine
 * fragments, and a separate mall icon opens the mall activity. On creation it wires the bar,
 * registers for EventBus events and either starts location tracking or asks the user to enable
 * GPS. The first onStart builds the presenter, which checks for an app update, loads unread counts
 * and logs in to IM. Update prompts go through a storage-permission request before a dialog starts
 * UpdateService. Scan results from the QR flow are parsed here and handed to the presenter; other
 * activity results go to the UMeng share API.
 */
package com.galrenex.lifeguardian.business.main.view;

import android.Manifest;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.baidu.location.BDLocation;
import com.dreamliner.simplifyokhttp.utils.GsonUtil;
import com.example.lib_baidu.LocationService;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BaseActivity;
import com.galrenex.lifeguardian.business.common.model.eventbus.SimpleMessageEvent;
import com.galrenex.lifeguardian.business.common.model.eventbus.SystemUnReadCountEvent;
import com.galrenex.lifeguardian.business.login.view.LoginActivity;
import com.galrenex.lifeguardian.business.main.IMainContract;
import com.galrenex.lifeguardian.business.main.model.ScanResultDataBean;
import com.galrenex.lifeguardian.business.main.presenter.MainPresenter;
import com.galrenex.lifeguardian.business.mall.view.MallActivity;
import com.galrenex.lifeguardian.business.mine.message.model.ServiceUnReadMsgCountEvent;
import com.galrenex.lifeguardian.common.net.NetErrorCode;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.galrenex.lifeguardian.im.ImHelper;
import com.galrenex.lifeguardian.service.UpdateService;
import com.galrenex.lifeguardian.util.LogUtil;
import com.galrenex.lifeguardian.util.MyToast;
import com.galrenex.lifeguardian.util.QBadgeViewUtil;
import com.galrenex.lifeguardian.business.main.common.Constant;
import com.tool.util.DataUtils;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements IMainContract.IMainActivity, ImHelper.ImLoginCallBack {
    private final String TAG = getClass().getSimpleName();

    private IMainContract.IMainPresenter presenter;
    private RadioGroup radioGroup;
    private RadioButton mRbHome;
    private RadioButton mRbService;
    private RadioButton mRbMeasure;
    private RadioButton mRbMe;
    private ImageView mIvBottonMall;
    private HomePageFragment homePageFragment;
    private MallFragment mallFragment;
    private MeasureFragment measureFragment;
    private ServiceFragmentMain serviceFragment;
    private MineFragment mineFragment;
    private Fragment currentFragment;
    private QBadgeViewUtil qBadgeViewUtil;
    private String mUrl;
    private String mVersionCode;
    private LocationService locationService;
    private boolean jumpToDiagnosis = false;
    private boolean isClickMall = true;

    /**
     * Numbers the selected tab 1 to 4 in bar order: rbtn_1 is 1, rbtn_2 is 2, rbtn_4 is 3 and
     * rbtn_5 is 4.
     */
    private int preCurrentFlag = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBottomMenuVisibility(true);
        radioGroup = getRgBottom();
        mIvBottonMall = (ImageView) findViewById(R.id.iv_bottom_mall);
        mRbHome = (RadioButton) findViewById(R.id.rbtn_1);
        mRbMeasure = (RadioButton) findViewById(R.id.rbtn_2);
        mRbService = (RadioButton) findViewById(R.id.rbtn_4);
        mRbMe = (RadioButton) findViewById(R.id.rbtn_5);
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        // homePageFragment is only ever assigned in createFragment, so this takes whatever that
        // has produced by this point as the first "from" fragment for later switches.
        currentFragment = homePageFragment;
        // Registration here is paired with the unregister in onDestroy; the three @Subscribe
        // handlers only receive events between the two.
        EventBus.getDefault().register(this);

        initLocation();
        initEvent();
    }

    @Override
    protected void onStart() {
        // onStart runs on every return to the foreground, but the null check limits the version
        // check, unread-count fetch and IM login to the first start of this activity instance.
        if (presenter == null) {
            presenter = new MainPresenter(this);
            presenter.checkVersion();

            presenter.getUnreadSystemMessageCount();
            loginHaXinAgain();
        }
        super.onStart();
    }

    /**
     * Delays the IM login by 500 ms and skips it if the activity is already finishing. If either
     * stored IM credential fails checkStrNotNull, it sends the user to LoginActivity with an
     * expired-login toast instead of trying to log in.
     */
    private void loginHaXinAgain() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (!isFinishing()) {
                    if (DataUtils.checkStrNotNull(MyApplication.getInstance().getImUserName()) && DataUtils.checkStrNotNull(MyApplication.getInstance().getImPwd()))
                        ImHelper.getInstance().loginToHuanXin(MyApplication.getInstance().getImUserName(), MyApplication.getInstance().getImPwd(), MainActivity.this);
                    else {
                        MainActivity.this.goActivity(null, LoginActivity.class, null);
                        MyToast.showToast("登录过期，请重新登录！");
                    }
                }
            }
        }, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // locationService is only created when GPS was enabled at creation, so it may still be
        // null here.
        if (locationService != null) locationService.onStop();
    }

    @Override
    protected boolean isKeyDownExitApp() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEvent(SimpleMessageEvent event) {
        // "selfDiagnosis" sets jumpToDiagnosis before checking the measure tab, so the
        // checked-change listener can read it when it first builds MeasureFragment. If the measure
        // tab is already checked, setChecked(true) does not fire a change and nothing switches.
        if ("selfDiagnosis".equals(event.getActionName())) {
            jumpToDiagnosis = true;
            ((RadioButton) radioGroup.findViewById(R.id.rbtn_2)).setChecked(true);
        } else if ("healthMeasure".equals(event.getActionName())) {
            ((RadioButton) radioGroup.findViewById(R.id.rbtn_2)).setChecked(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ServiceUnReadMsgCountEvent msg) {
        setMessageSingCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SystemUnReadCountEvent msg) {
        setMessageSingCount();
    }

    /**
     * Both unread-count events land here, and the badge is redrawn from the application's summed
     * unread total rather than from the event's own payload.
     */
    private void setMessageSingCount() {
        if (qBadgeViewUtil == null) qBadgeViewUtil = new QBadgeViewUtil();

        qBadgeViewUtil.setMainQBadgeView(this, radioGroup, Gravity.TOP | Gravity.END, MyApplication.getInstance().getSumUnReadMessageCount());
    }

    private void initEvent() {
        mIvBottonMall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MallActivity.launch(MainActivity.this);
            }
        });
    }

    RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
            switch (checkedId) {
                // Every branch records the tab number and sets isClickMall before switching. The
                // service, mine and measure fragments are created lazily on first selection; home
                // relies on the instance from createFragment.
                case R.id.rbtn_1:
                    preCurrentFlag = 1;
                    isClickMall = true;
                    switchFragment(homePageFragment);
                    break;

                case R.id.rbtn_2:
                    preCurrentFlag = 2;
                    isClickMall = true;
                    // Only the first measure selection passes arguments: a Bundle carrying
                    // jumpToDiagnosis. The flag is cleared after that first use, and later
                    // selections reuse the instance through switchFragment with no arguments.
                    if (measureFragment == null) {
                        measureFragment = new MeasureFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("selfDiagnosis", jumpToDiagnosis);
                        startFragment(currentFragment, measureFragment, bundle);
                        jumpToDiagnosis = false;
                        currentFragment = measureFragment;
                    } else
                        switchFragment(measureFragment);
                    break;
                case R.id.rbtn_4:
                    preCurrentFlag = 3;
                    isClickMall = true;
                    if (serviceFragment == null) serviceFragment = new ServiceFragmentMain();
                    switchFragment(serviceFragment);
                    break;
                case R.id.rbtn_5:
                    preCurrentFlag = 4;
                    isClickMall = true;
                    if (mineFragment == null) mineFragment = new MineFragment();
                    switchFragment(mineFragment);
                    break;

            }
        }
    };

    @Override
    protected Fragment createFragment(Bundle args) {
        if (null == homePageFragment) {
            homePageFragment = new HomePageFragment();
        }
        return homePageFragment;
    }

    /**
     * Order matters: startFragment must receive the old currentFragment as the "from" side before
     * the field is moved to the target.
     */
    private void switchFragment(Fragment toFragment) {
        startFragment(currentFragment, toFragment, null);
        currentFragment = toFragment;
    }

    @Override
    public void toUpdate(String url, String versionCode) {
        if (DataUtils.checkStrNotNull(url)) {
            mUrl = url;
            mVersionCode = versionCode;
            checkPermissionToUpData();
        }
    }

    private void showUpDateSelected(final String url, final String versionCode) {
        new CustomDialog.Builder(this)
                .setCanceledOnTouchOutside(true)
                .setTitle("版本更新")
                .content("发现新版本，建议立即更新!一起守护生命中最珍贵的人！")
                .setCancel("跳过")
                .setConfirm("更新")
                .setListener(new CustomDialog.OnClickListener() {
                    @Override
                    public void dialogConfirm(Object result, String tag) {
                        // The confirm handler starts UpdateService from a background thread,
                        // passing the download URL and version code as extras; cancel does
                        // nothing.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Intent checkUpdateService = new Intent(MainActivity.this, UpdateService.class);
                                checkUpdateService.putExtra("downloadApkUrl", url);
                                checkUpdateService.putExtra("version_code", versionCode);
                                startService(checkUpdateService);
                            }
                        }).start();
                    }

                    @Override
                    public void dialogCancel() {
                    }
                })
                .show();

    }

    private void checkPermissionToUpData() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is the value doNext matches to resume the update flow once the user
            // answers.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            showUpDateSelected(mUrl, mVersionCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * An interrupted permission request can return an empty grantResults array, hence the length
     * check before reading the first result; a denial only shows a toast.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showUpDateSelected(mUrl, mVersionCode);
            } else {
                MyToast.showToast("关闭权限将无法享受升级服务");
            }
        }
    }

    @Override
    public void showMsg(String msg) {
        MyToast.showToast(msg);
    }

    @Override
    public void getUserInfoErr(int errCode, String msg) {
        // Token errors and unknown-user errors both count as an expired session and send the user
        // to login; any other error just shows the server message.
        if (errCode == NetErrorCode.TOKEN_ERR.getCode() || errCode == NetErrorCode.USER_NOT_FOUND.getCode()) {
            goActivity(null, LoginActivity.class, null);
            MyToast.showToast("登录过期，请重新登录！");
        } else {
            MyToast.showToast(msg);
        }
    }

    private void initLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // 判断GPS模块是否开启，如果没有则开启
        boolean isOk = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // When GPS is off, location tracking is not started here at all. The dialog cannot be
        // dismissed by an outside touch or the back key, and confirm opens the system location
        // settings.
        if (!isOk) new CustomDialog.Builder(this)
                .content("系统检测到未开启GPS定位服务,请前往开启")
                .setListener(new CustomDialog.OnClickListener() {
                    @Override
                    public void dialogConfirm(Object result, String tag) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }

                    @Override
                    public void dialogCancel() {
                    }
                })
                .setCanceledOnTouchOutside(false)
                .setKeyDownCancel(false)
                .setCancel("取消")
                .setConfirm("确认")
                .show();
        else startLocation();
    }

    /**
     * Publishes each fix to the static MyApplication.location so other screens can read it. A
     * failure clears it to null, so readers must handle a missing location.
     */
    protected void startLocation() {
        // 获取定位服务
        locationService = new LocationService(MyApplication.getInstance().getApplicationContext());
        // 注册监听
        locationService.onStart();
        locationService.setOnReturnCityListener(new LocationService.OnReturnCityListener() {
            @Override
            public void onReturnCityListener(BDLocation location) {
                //地点信息
                MyApplication.location = location;
            }

            @Override
            public void onLocationFailure(String errorMsg) {
                MyApplication.location = null;
            }
        });
    }

    @Override
    public void showLoadingForLogin(String s) {
        showLoading(s);
    }

    @Override
    public void closeLoadingForLogin() {
        closeLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Within the QR request, result code 2 is accepted and ignored, and only the PC-login code
        // is handled. Any other request code is forwarded to UMShareAPI so share callbacks still
        // complete.
        if (requestCode == Constant.QR_Code.REQUEST_CODE) {
            if (resultCode == 2) {

            } else if (resultCode == Constant.QR_Code.RESPONSE_CODE_PC_LOGIN) {
                String QR_Code_Result = data.getExtras().getString("result_string");
                ScanResultDataBean bean;
                // A malformed scan payload makes the Gson parse throw; it is caught and treated
                // like a null result, so the user sees a toast instead of a crash and scanLogin is
                // never called.
                try {
                    bean = (ScanResultDataBean) GsonUtil.fromJsonToObj(QR_Code_Result, ScanResultDataBean.class);
                } catch (RuntimeException e) {
                    bean = null;
                }
                if (bean == null) {
                    MyToast.showToast("二维码无法识别");
                    return;
                }
                presenter.scanLogin(bean.getLoginToken());
            }
        } else UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both IM login callbacks only log; a failed IM login does not change the UI.
     */
    @Override
    public void imLoginSuccess() {
        LogUtil.e(TAG, "Im login success");
    }

    @Override
    public void imLoginErr(String msg) {
        LogUtil.e(TAG, "Im login Err");
    }
}
