/*
 * Runs a QR scanner inside this screen and acts on what it decodes. A CaptureFragment fills the
 * container and reports through analyzeCallback, which tests the decoded text for key names in a
 * fixed order. Depending on the key, it hands a PC-login string back to the caller, opens a detail
 * screen, fetches an engineer's details or activates a set meal. Text that is empty, matches no
 * key or fails to parse leads to returnBackByNull, which shows a hint and restarts scanning. After
 * a successful activation a delayed Handler message opens the member service page, and onDestroy
 * cancels that message.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.business.coupon.view.CouponActivity;
import com.galrenex.lifeguardian.business.coupon.view.GetCouponFragment;
import com.galrenex.lifeguardian.business.main.model.ActivateSetMealBean;
import com.galrenex.lifeguardian.business.main.model.ScanGetSetMealInfoBean;
import com.galrenex.lifeguardian.business.service.model.GetServeUserDetailDataBean;
import com.galrenex.lifeguardian.business.service.model.GetServeUserDetailMsgBean;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceEngineerDetailFragment;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceInstitutionDetailFragment;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceMainActivity;
import com.galrenex.lifeguardian.business.vip.view.MemberActivity;
import com.galrenex.lifeguardian.business.vip.view.compackage.SerPackageDetailFragment;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.util.HintShowUtil;
import com.galrenex.lifeguardian.util.LogUtil;
import com.galrenex.lifeguardian.util.MyToast;
import com.galrenex.lifeguardian.business.main.common.Constant;
import com.tool.util.DataUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.json.JSONObject;

public class ScanEwmFragment extends BaseNonPresenterFragment {

    @BindView(R.id.imageErweima)
    ImageView imageErweima;
    @BindView(R.id.imageBianma)
    ImageView imageBianma;
    @BindView(R.id.llErweiMa)
    LinearLayout llErweiMa;
    @BindView(R.id.llBianMa)
    LinearLayout llBianMa;

    private CaptureFragment captureFragment = new CaptureFragment();

    public ScanEwmFragment() {
        // Registers the engineer-detail and set-meal activation request names with the base class;
        // the two remaining arguments are null.
        super(NetRequestMethodNameEnum.GET_SERVE_USER_DETAIL,
                NetRequestMethodNameEnum.GET_ACTIVE_SET_MEAL, null, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_scan_ewm, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);

        titleBar.setTitle("二维码/条码");
        titleBar.setReturnBackStyle(R.drawable.arrows_write_left);
        titleBar.setTitleColor(R.color.white);
        titleBar.setBgColor(R.color.color_aa333333);

        scanEwm();

        return view;
    }

    //开启二维码扫描界面
    private void scanEwm() {
        // The capture fragment gets its layout through CodeUtils arguments and gets the callback
        // before it is attached, replacing whatever is in fl_my_container.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.fragment_capture);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    @OnClick({R.id.imageErweima, R.id.imageBianma})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageErweima:
                break;
            case R.id.imageBianma:
                // Opens WriteEwmFragment from this fragment with no arguments.
                startFragment(this, new WriteEwmFragment(), null);
                break;
        }
    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // These are substring tests, not JSON parsing, and the first key found wins, so the
            // order decides the route; for example {"code":"A1","businessId":"B2"} contains none
            // of the first three keys and goes to the package route.
            if (!DataUtils.checkStrNotNull(result)) {
                returnBackByNull();
            } else if (result.contains("loginToken")) {
                decideToSkip(Constant.QR_Code.TYPE_PC_LOGIN, result);
            } else if (result.contains("userId")) {
                decideToSkip(Constant.QR_Code.TYPE_SERVICE, result);
            } else if (result.contains("orgId")) {
                decideToSkip(Constant.QR_Code.TYPE_SERVICE_INSTITUTION_DETAIL, result);
            } else if (result.contains("code")) {
                decideToSkip(Constant.QR_Code.TYPE_PACKAGE_DETAIL, result);
            }else if(result.contains("businessUserId")){
                decideToSkip(Constant.QR_Code.TYPE_MARK_CHANNEL, result);
            }else if(result.contains("type")){
                // Only a Gson parse that yields type "5" activates a set meal; a parse error is
                // logged and leaves scanBean null, which, like any other type, falls back to
                // returnBackByNull.
                ScanGetSetMealInfoBean scanBean = null;
                try {
                    scanBean = new Gson().fromJson(result, ScanGetSetMealInfoBean.class);
                } catch (Exception e) {
                    LogUtil.e("ns_log", "二维码解析type失败");
                }
                if(scanBean != null && "5".equals(scanBean.getType())){
                    activeSetMeal(scanBean.getVipComboId(),scanBean.getBusinessId());
                }else{
                    returnBackByNull();
                }
            }else {
                returnBackByNull();
            }
        }

        @Override
        public void onAnalyzeFailed() {
            returnBackByNull();
        }
    };

    private void returnBackByNull() {
        // Result code 2 with an empty intent is set, but the activity stays open so scanning can
        // continue.
        Intent resultIntent = new Intent();
        getActivity().setResult(2, resultIntent);
        HintShowUtil.showHintError(getActivity(), "注意！非生命守护官方二维码！");
        // Scanning restarts 1200 ms after the hint is shown; the no-argument Handler posts to the
        // calling thread's looper.
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        captureFragment.refreshCapture();
                    }
                }, 1200);
    }

    private void decideToSkip(int receiveFlag, String result) {
        // A flag outside these five cases does nothing.
        switch (receiveFlag) {
            case Constant.QR_Code.TYPE_PC_LOGIN:
                // The raw scanned text, not a parsed value, goes back under result_string with
                // RESPONSE_CODE_PC_LOGIN, and the activity finishes.
                Intent resultIntent = new Intent();
                Bundle bundleResult = new Bundle();
                bundleResult.putString("result_string", result);
                resultIntent.putExtras(bundleResult);
                getActivity().setResult(Constant.QR_Code.RESPONSE_CODE_PC_LOGIN, resultIntent);
                getActivity().finish();
                break;
            case Constant.QR_Code.TYPE_SERVICE:
                //解析userId,跳转详情
                skipById(result);
                break;
            case Constant.QR_Code.TYPE_SERVICE_INSTITUTION_DETAIL:
                //解析orgId,跳转机构详情
                skipToServiceInstitutionDetail(result);
                break;
            case Constant.QR_Code.TYPE_PACKAGE_DETAIL:
                //解析后直接跳转到优惠券详情...
                skipToPackageDetail(result);
                break;
            case Constant.QR_Code.TYPE_MARK_CHANNEL:
                //解析后直接跳转到服务包详情...
                skipToServiceDetail(result);
                break;
        }
    }

    //扫码跳转到服务包详情页面
    private void skipToServiceDetail(String result) {
        try {
            // getString throws if any of the three keys is missing, and the catch turns that into
            // the hint and a rescan.
            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
            String businessUserId = jsonObject.getString("businessUserId");
            String comboId = jsonObject.getString("comboId");
            String businessId = jsonObject.getString("businessId");

            Bundle bundle = new Bundle();
            bundle.putInt("type", Constant.QR_Code.TYPE_MARK_CHANNEL);
            bundle.putString("id", businessUserId);
            bundle.putString("comboId", comboId);
            bundle.putString("businessId", businessId);
            // The from entry records that the detail page was opened by this scanner.
            bundle.putString("from", ScanEwmFragment.class.getSimpleName());
            goActivity(SerPackageDetailFragment.class.getName(), MemberActivity.class, bundle);
            getActivity().finish();

        } catch (Exception e) {
            LogUtil.e("ns_log", "二维码解析code失败");
            returnBackByNull();
        }
    }

    //扫码跳转到优惠券详情页面
    private void skipToPackageDetail(String result) {
        try {
            // With {"code":"A1","businessId":"B2"} the bundle gets type TYPE_PACKAGE_DETAIL, id B2
            // and code A1; a missing key throws and ends in returnBackByNull.
            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
            String code = jsonObject.getString("code");
            String businessId = jsonObject.getString("businessId");

            Bundle bundle = new Bundle();
            bundle.putInt("type", Constant.QR_Code.TYPE_PACKAGE_DETAIL);
            bundle.putString("id", businessId);
            bundle.putString("code", code);
            goActivity(GetCouponFragment.class.getName(), CouponActivity.class, bundle);
            getActivity().finish();

        } catch (Exception e) {
            LogUtil.e("ns_log", "二维码解析code失败");
            returnBackByNull();
        }
    }

    //扫码跳转到服务机构详情页面
    private void skipToServiceInstitutionDetail(String result) {
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
            String orgId = jsonObject.getString("orgId");

            Bundle bundle = new Bundle();
            bundle.putInt("type", Constant.QR_Code.TYPE_SERVICE_INSTITUTION_DETAIL);
            bundle.putString("id", orgId);
            goActivity(ServiceInstitutionDetailFragment.class.getName(), ServiceMainActivity.class, bundle);
            // Each successful jump finishes the scanner activity, which removes it from the back
            // stack.
            getActivity().finish();

        } catch (Exception e) {
            LogUtil.e("ns_log", "二维码解析userId失败");
            returnBackByNull();
        }
    }

    //解析并获取userId，并跳转详情
    private void skipById(String result) {
        //拿到id后跳转页面...
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
            String userId = jsonObject.getString("userId");
            // An empty userId sends no request and shows no hint, so the scanner view stays as it
            // is.
            if (!TextUtils.isEmpty(userId)) {
                requestServiceEngineerDetail(userId);
            }
        } catch (Exception e) {
            LogUtil.e("ns_log", "二维码解析userId失败");
            returnBackByNull();
            e.printStackTrace();
        }
    }

    //根据userId获取工程师详情信息
    private void requestServiceEngineerDetail(String userId) {
        // The loading dialog is closed in each of the three callbacks.
        showLoading("加载中...");
        GetServeUserDetailMsgBean msgBean = new GetServeUserDetailMsgBean();
        msgBean.setUserId(userId);
        getBusinessData(msgBean, new NetResultCallBack<GetServeUserDetailDataBean>() {
            @Override
            public void onSuccess(GetServeUserDetailDataBean dataBean, String methodName) {
                closeLoading();
                Bundle bundle = new Bundle();
                bundle.putInt("type", Constant.QR_Code.TYPE_SERVICE_ENGINEER_DETAIL);
                // The whole response bean goes to the detail page as a Serializable under
                // SerializableBean, so its type must stay serializable.
                bundle.putSerializable("SerializableBean", dataBean);
                goActivity(ServiceEngineerDetailFragment.class.getName(), ServiceMainActivity.class, bundle);
                getActivity().finish();
            }

            @Override
            public void onFailure(int errorType, String errorMsg, String methodName) {
                closeLoading();
                returnBackByNull();
            }

            @Override
            public void onDataEmpty(String dataEmptyError, String methodName) {
                // The dialog is closed, the hint is shown and the scanner restarts.
                closeLoading();
                returnBackByNull();
            }
        });
    }

    //扫码激活套餐
    private void activeSetMeal(String comboId, String businessId) {
        showLoading("加载中...");
        ActivateSetMealBean msgBean = new ActivateSetMealBean();
        msgBean.setComboId(comboId);
        msgBean.setBusinessId(businessId);
        setBusinessData(msgBean, new NetResultCallBack<GetServeUserDetailDataBean>() {
            @Override
            public void onSuccess(GetServeUserDetailDataBean dataBean, String methodName) {
                // The toast's default view is cast to a LinearLayout whose first child is taken as
                // the message TextView, so the text can be enlarged to 20.
                Toast toast = Toast.makeText(getActivity(), "天天健康套餐激活成功！", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                LinearLayout toastView = (LinearLayout) toast.getView();
                TextView toastMessage = (TextView) toastView.getChildAt(0);
                toastMessage.setTextSize(20);
                toast.show();
                Message message = new Message();
                message.what = 1000;
                // Navigation waits 1500 ms through mHandler so the toast shows first; the id 1000
                // must match both handleMessage and onDestroy.
                mHandler.sendMessageDelayed(message, 1500);
                closeLoading();
            }

            @Override
            public void onFailure(int errorType, String errorMsg, String methodName) {
                closeLoading();
                // A failure shows the server's message and closes the scanner without restarting
                // it.
                MyToast.showToast(errorMsg);
                getActivity().finish();
            }

            @Override
            public void onDataEmpty(String dataEmptyError, String methodName) {
                // An empty response only closes the dialog; no navigation, hint or rescan follows.
                closeLoading();
            }
        });
    }

    //激活成功后延时跳转会员服务页面的Handler
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    goActivity(MemServiceFragment.class.getName(), MemberActivity.class, null);
                    getActivity().finish();
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        // Removing the pending message stops the delayed navigation from running after the
        // fragment is destroyed.
        mHandler.removeMessages(1000);
        super.onDestroy();
    }
}
