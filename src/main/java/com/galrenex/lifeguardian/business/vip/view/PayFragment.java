/*
 * Shows a VIP or doctor order that arrives as a fragment argument, lets the user pick Alipay or
 * WeChat, fetches a signed order from the server and hands it to the chosen payment SDK. The pay
 * type in orderInfoMsgBean starts at "0" (nothing chosen), becomes "1" or "2" when the user picks,
 * and decides which SDK call runs. Alipay results come back through mHandler from a worker thread.
 * WeChat results arrive as an EventBus event, so the fragment registers in onCreateView and
 * unregisters in onDestroy. Either success path runs paySuccess, which shows a dialog with a
 * countdown driven by MyThread and handler, then leaves for the member service screen.
 */
package com.galrenex.lifeguardian.business.vip.view;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.business.common.alipay.AuthResult;
import com.galrenex.lifeguardian.business.common.alipay.PayResult;
import com.galrenex.lifeguardian.business.common.model.eventbus.OrderEvent;
import com.galrenex.lifeguardian.business.common.model.eventbus.ServiceDetailAccessEvent;
import com.galrenex.lifeguardian.business.common.model.eventbus.WeixinPayReturnEvent;
import com.galrenex.lifeguardian.business.mine.view.MemServiceFragment;
import com.galrenex.lifeguardian.business.order.view.OrderMainActivity;
import com.galrenex.lifeguardian.business.vip.model.OrderSignBean;
import com.galrenex.lifeguardian.business.vip.model.VipOrderBean;
import com.galrenex.lifeguardian.business.vip.model.VipOrderInfoMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tool.util.DataUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PayFragment extends BaseNonPresenterFragment {
    /**
     * Message codes for mHandler: SDK_PAY_FLAG carries the Alipay payV2 result map, and
     * SDK_AUTH_FLAG carries an auth result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @BindView(R.id.tv_bianhao)
    TextView tvBianhao;
    @BindView(R.id.tv_TotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.image_Select_Ali)
    ImageView imageSelect_Ali;
    @BindView(R.id.image_Select_WX)
    ImageView imageSelect_WX;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    @BindView(R.id.ll_zhifubaoweixin)
    TextView llZhifubaoweixin;
    @BindView(R.id.tv_PriceName)
    TextView tvPriceName;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.rl_orderId)
    RelativeLayout mRlOrderId;

    private boolean select = false;
    /**
     * Signed order text from the server: an Alipay order string for payV2, or a JSON object
     * holding the WeChat request fields for pay_weixi. It is set only in getPayKey's success
     * callbacks, so both pay methods need a finished request first.
     */
    private String orderSign;
    /**
     * Request body for getPayKey. getBundleData builds it with the order id and pay type "0", and
     * onClick then changes the pay type.
     */
    private VipOrderInfoMsgBean orderInfoMsgBean;
    private CustomDialog.Builder builder;
    private TextView remainderTime;
    /**
     * Countdown state shared between the main thread and MyThread. timeNumber is the seconds left,
     * isrun keeps the counting loop alive, and currentTime is when the last tick happened.
     */
    private MyThread runnable;
    private int timeNumber = 0;
    private boolean isrun = true;

    private boolean isFromVipService;//来源于成为vip服务的支付
    private String type;//订单类型，用于判断是否来源于医生详情界面
    private long currentTime;

    /**
     * Receives Alipay results on the main thread, because payV2 runs PayTask on a worker thread
     * and the follow-up dialogs must be shown from the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccess();
                    } else {
                        payFail();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(getActivity(), "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(getActivity(), "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    /**
     * 从vip服务的成为vip按钮进入时，删除本地保存的优惠券和用户id
     */
    private void deleteTheLocalCoupon() {
        // Runs only after onEventMainThread has marked the order as coming from the VIP service
        // screen; nothing in this class clears that flag again.
        if (isFromVipService) {
            // The stored user id is read again before each removal, so the coupon entry keyed by
            // that id has to go before the id itself. In the reverse order the id would read as
            // empty and the coupon would stay.
            if (DataUtils.checkStrNotNull(SharedPreferencesHelp.getInstance().getString("businessUserId", ""))) {
                //删除以userID为键保存的优惠券
                SharedPreferencesHelp.getInstance().remove(SharedPreferencesHelp.getInstance().getString("businessUserId", ""));
                //删除userID
                SharedPreferencesHelp.getInstance().remove("businessUserId");
            }
        }
    }

    /**
     * Hands four request method names, one of them null, to the base fragment.
     */
    public PayFragment() {
        super(NetRequestMethodNameEnum.GET_VIP_ORDER_INFO, NetRequestMethodNameEnum.GET_FAMOUS_DOCTOR_ORDER_INFO,
                null, NetRequestMethodNameEnum.GET_ORDER_DETAILS);
    }


    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its
     * result map to mHandler as SDK_PAY_FLAG. Each call starts a fresh thread.
     */
    public void payV2() {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderSign, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Builds a WeChat PayReq from the JSON in orderSign plus the app id string resource. A missing
     * key shows a message and returns before anything is sent. The outcome is not returned here;
     * it arrives later through onWeixinReturn.
     */
    public void pay_weixi() {
        String APP_ID = getResources().getString(R.string.wechat_share_id);
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), APP_ID);
        PayReq req = new PayReq();
        req.appId = APP_ID;
        String json = orderSign;

        try {
            JSONObject jsonObj = new JSONObject(json);
            req.partnerId = jsonObj.getString("partnerid");
            req.prepayId = jsonObj.getString("prepayid");
            req.nonceStr = jsonObj.getString("noncestr");
            req.timeStamp = jsonObj.getString("timestamp");
            req.packageValue = jsonObj.getString("package");
            req.sign = jsonObj.getString("sign");

        } catch (JSONException e) {
            showMsg("微信订单预生成出错：" + e.getMessage());
            return;
        }

        api.sendReq(req);
    }

    /**
     * Sets isrun back to true and shows a retry dialog. Its confirm button calls payV2 again with
     * the same orderSign, without fetching a new one.
     */
    private void payFail() {
        isrun = true;
        CustomDialog.Builder mBuilder = new CustomDialog.Builder(getActivity());
        mBuilder.setCustomView(R.layout.dialog_zhifu_fail);
        mBuilder.setConfirm("重新支付");
        mBuilder.setListener(new CustomDialog.OnClickListener() {
            @Override
            public void dialogConfirm(Object result, String tag) {
                payV2();
            }

            @Override
            public void dialogCancel() {
            }
        });
        mBuilder.show();
    }


    /**
     * Posts an OrderEvent tagged "pay", clears any saved coupon, then shows a success dialog with
     * a countdown. Dismissing or confirming the dialog sets isrun to false, which ends MyThread's
     * loop. If the count runs out instead, handler closes the dialog and calls jumpFragment.
     */
    private void paySuccess() {
        OrderEvent orderEvent = new OrderEvent();
        orderEvent.setOrderEvent("pay");
        EventBus.getDefault().post(orderEvent);

        //删除之前的本地优惠券
        deleteTheLocalCoupon();
        builder = new CustomDialog.Builder(getActivity());
        builder.setCustomView(R.layout.dialog_zhifu_success);
        builder.setConfirm("快去体验");
        builder.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isrun = false;
            }
        });
        builder.setListener(new CustomDialog.OnClickListener() {
            @Override
            public void dialogConfirm(Object result, String tag) {
                isrun = false;
                jumpFragment();
            }

            @Override
            public void dialogCancel() {
            }
        });
        View viewSuccess = builder.getCustomView();
        builder.show();
        remainderTime = (TextView) viewSuccess.findViewById(R.id.remainder_Time);
        // Taking the clock here makes the first tick come just over one second after the dialog
        // appears. With timeNumber at 9, the label shows 8, 7, and so on down to 0; the next tick
        // reaches -1 and triggers the close, about ten seconds in all.
        currentTime = System.currentTimeMillis();
        runnable = new MyThread();
        timeNumber = 9;
        isrun = true;
        new Thread(runnable).start();

    }

    /**
     * Both branches open MemServiceFragment inside OrderMainActivity, and the doctor-order branch
     * first shows a notice. The hosting activity is then finished.
     */
    private void jumpFragment() {
        if (isFromDoctorInfo()) {
            showMsg("未决定支付成功后跳转的位置，先跳转到会员界面");
            goActivity(MemServiceFragment.class.getName(), OrderMainActivity.class, null);
        } else {
            goActivity(MemServiceFragment.class.getName(), OrderMainActivity.class, null);
        }
        getActivity().finish();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setViewResource inflates the layout into the base field view, which ButterKnife then
        // binds. The bindings must exist before getBundleData fills the text views.
        super.setViewResource(R.layout.fragment_pay_type, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        titleBar.setTitle("购买服务");
        getBundleData();
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only a VipOrderBean fills the screen; any other object leaves the views untouched. For a
     * VipOrderBean the order-id row is hidden, and the description row is hidden when its text is
     * empty.
     */
    private void initView(Object object) {
        if (object instanceof VipOrderBean) {
            VipOrderBean orderInfo = (VipOrderBean) object;
            tvPriceName.setText(orderInfo.getName());
            mRlOrderId.setVisibility(View.GONE);
            tvTotalMoney.setText(orderInfo.getPrice());
            if (DataUtils.checkStrNotNull(orderInfo.getDesc())) {
                tvAbout.setText(orderInfo.getDesc());
            } else {
                tvAbout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 读取传入的订单信息
     */
    private void getBundleData() {
        // The arguments must hold a VipOrderBean under "SerializableBean"; without it this fails
        // when the fragment's view is created.
        Bundle bundle = getArguments();
        VipOrderBean vipOrderBean = (VipOrderBean) bundle.getSerializable("SerializableBean");
        orderInfoMsgBean = new VipOrderInfoMsgBean();
        orderInfoMsgBean.setOrderId(vipOrderBean.getOrderId());
        // Pay type "0" means nothing is chosen yet, and onClick checks for it before allowing
        // payment.
        orderInfoMsgBean.setPayType("0");
        type = vipOrderBean.getType();
        initView(vipOrderBean);
    }

    /**
     * 判断是从医生详情的支付购买订单进入的
     */
    private boolean isFromDoctorInfo() {
        // type comes from the VipOrderBean argument, and a null or empty type counts as not from
        // the doctor screen.
        if (!TextUtils.isEmpty(type) && type.equals("FAMOUS_DOCTOR_INFO_ORDER")) {
            return true;
        }
        return false;
    }

    /**
     * Doctor orders go through setBusinessData and all others through getBusinessData, but both
     * callbacks do the same work. They take the sign of the first data item, store it in
     * orderSign, and start Alipay for type "1" or WeChat for type "2". A failure only shows the
     * server's message, and an empty result only closes the loading indicator.
     */
    private void getPayKey() {
        showLoading("加载中...");
        if (isFromDoctorInfo()) {
            setBusinessData(orderInfoMsgBean, new NetResultCallBack<OrderSignBean>() {
                @Override
                public void onSuccess(OrderSignBean response, String methodName) {
                    closeLoading();
                    orderSign = response.getData().get(0).getSign();
                    if (orderInfoMsgBean.getPayType().equals("1")) {//支付宝支付
                        payV2();
                    } else if (orderInfoMsgBean.getPayType().equals("2")) {//微信支付
                        pay_weixi();
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMes, String methodName) {
                    closeLoading();
                    showMsg(errorMes);
                }

                @Override
                public void onDataEmpty(String response, String methodName) {
                    closeLoading();
                }
            });
        } else {
            getBusinessData(orderInfoMsgBean, new NetResultCallBack<OrderSignBean>() {
                @Override
                public void onSuccess(OrderSignBean dataBean, String methodName) {
                    closeLoading();
                    orderSign = dataBean.getData().get(0).getSign();
                    if (orderInfoMsgBean.getPayType().equals("1")) {//支付宝支付
                        payV2();
                    } else if (orderInfoMsgBean.getPayType().equals("2")) {//微信支付
                        pay_weixi();
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMes, String methodName) {
                    closeLoading();
                    showMsg(errorMes);
                }

                @Override
                public void onDataEmpty(String response, String methodName) {
                    closeLoading();
                }
            });
        }
    }

    /**
     * rl_zhifubao and rl_weixi only record the choice and swap the check images. ll_zhifubaoweixin
     * refuses to go on while the type is still "0".
     */
    @OnClick({R.id.rl_zhifubao, R.id.rl_weixi, R.id.ll_zhifubaoweixin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_zhifubao://选择支付宝
                orderInfoMsgBean.setPayType("1");
                imageSelect_Ali.setImageResource(R.drawable.xuanzhong);
                imageSelect_WX.setImageResource(R.drawable.fuwuweixuan);
                break;
            case R.id.rl_weixi://选择微信
                orderInfoMsgBean.setPayType("2");
                imageSelect_WX.setImageResource(R.drawable.xuanzhong);
                imageSelect_Ali.setImageResource(R.drawable.fuwuweixuan);
                break;
            case R.id.ll_zhifubaoweixin://确认支付
                if (orderInfoMsgBean.getPayType().equals("0")) {
                    showMsg("请选择支付方式");
                    break;
                }
                getPayKey();
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ServiceDetailAccessEvent markBean) {
        //标记订单来源于vip服务的成为vip按钮，支付成功后删除本地的优惠券和用户id
        isFromVipService = true;
    }

    /**
     * 接收微信服务支付回调的监听
     *
     * @param event 返回码为0时表示支付成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeixinReturn(WeixinPayReturnEvent event) {
        // Delivered on the main thread, so paySuccess and payFail can show their dialogs directly.
        if (event.getCode() == 0) {
            paySuccess();
        } else {
            payFail();
        }
    }


    /**
     * Counts down on a worker thread by checking the clock on every pass of its loop. Each time
     * more than a second has passed, it decrements timeNumber and posts message 1 to handler. It
     * stops once timeNumber drops below zero, or when a dialog callback sets isrun to false.
     */
    class MyThread implements Runnable {

        @Override
        public void run() {
            while (isrun) {
                try {
                    long ss = System.currentTimeMillis();

                    if ((ss - currentTime) > 1000) {
                        currentTime = ss;
                        timeNumber--;

                        Message message = new Message();
                        message.obj = timeNumber;
                        message.what = 1;
                        handler.sendMessage(message);
                        if (timeNumber < 0) {
                            isrun = false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }


    /**
     * Updates the countdown label on the main thread from the shared timeNumber field, not from
     * msg.obj. Once the count is below zero it shows "0", closes the success dialog through
     * builder, and leaves through jumpFragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    remainderTime.setText(timeNumber + "");
                    if (timeNumber < 0) {
                        remainderTime.setText("0");
                        builder.getDialog().closeDialog();
                        jumpFragment();
                    }
                    break;
            }
        }
    };


}
