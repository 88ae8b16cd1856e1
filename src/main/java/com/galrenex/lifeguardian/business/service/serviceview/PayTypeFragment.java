/*
 * Runs the payment screen for one order. Order fields come from the fragment arguments into a
 * GetOrderInfoMsgBean, and a coupon list may load. A tapped coupon lowers the displayed total,
 * computed from the original price. The pay button either settles the order with the coupon alone,
 * when the total is "0", or fetches a pay string from the server and hands it to the Alipay SDK or
 * the WeChat SDK. Alipay results return through mHandler from a worker thread, and WeChat results
 * return as an EventBus event; both end in paySuccess or payFail, which branch on the order
 * subject.
 */
package com.galrenex.lifeguardian.business.service.serviceview;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.StringDef;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.common.alipay.AuthResult;
import com.galrenex.lifeguardian.business.common.alipay.PayResult;
import com.galrenex.lifeguardian.business.common.model.eventbus.CustomOrderEvent;
import com.galrenex.lifeguardian.business.common.model.eventbus.OrderEvent;
import com.galrenex.lifeguardian.business.common.model.eventbus.WeixinPayReturnEvent;
import com.galrenex.lifeguardian.business.mine.smsrecharge.view.SMSRechargeActivity;
import com.galrenex.lifeguardian.business.mine.smsrecharge.view.SMSRechargeFragment;
import com.galrenex.lifeguardian.business.order.model.GetOrderDetailsMsgBean;
import com.galrenex.lifeguardian.business.order.model.GetOrderLineDownDetailsDataBean;
import com.galrenex.lifeguardian.business.order.model.OrderCodeUtil;
import com.galrenex.lifeguardian.business.order.view.OrderMainActivity;
import com.galrenex.lifeguardian.business.order.view.OrderMainFragment;
import com.galrenex.lifeguardian.business.order.view.Order_Line_Down_detailFragment;
import com.galrenex.lifeguardian.business.order.view.Order_Serve_Advisory_DetailFragment;
import com.galrenex.lifeguardian.business.order.view.Order_Serve_Lesson_DetailFragment;
import com.galrenex.lifeguardian.business.service.adapter.PayCouponAdapter;
import com.galrenex.lifeguardian.business.service.model.GetOrderInfoDataBean;
import com.galrenex.lifeguardian.business.service.model.GetOrderInfoMsgBean;
import com.galrenex.lifeguardian.business.service.model.PayByCouponMsgBean;
import com.galrenex.lifeguardian.business.service.model.PayCouponMsgBean;
import com.galrenex.lifeguardian.business.service.model.PayCouponsBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.galrenex.lifeguardian.util.MyToast;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tool.util.DataUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PayTypeFragment extends BaseNonPresenterFragment {

    /**
     * The pay button, although bound as a TextView; tapping it runs the pay branch of onClick.
     */
    @BindView(R.id.ll_zhifubaoweixin)
    TextView llZhifubaoweixin;

    /**
     * Shows the payable total; it is rewritten whenever a coupon tap yields a new price.
     */
    @BindView(R.id.tv_TotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tv_PriceName)
    TextView tvPriceName;
    @BindView(R.id.tv_bianhao)
    TextView tvBianhao;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    /**
     * Filled only when initView finds both a project code and a type code in the arguments.
     */
    @BindView(R.id.rcy_coupons)
    RecyclerView mRcyCoupons;

    /**
     * Selection marks for the two pay methods; onClick swaps their images so exactly one looks
     * selected after a choice.
     */
    @BindView(R.id.image_Select_Ali)
    ImageView imageSelect_Ali;
    @BindView(R.id.image_Select_WX)
    ImageView imageSelect_WX;

    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;

    /**
     * Set from the first item of the GET_ORDER_INFO reply. Alipay gets it as is, and WeChat parses
     * it as JSON. The retry dialogs reuse it without asking the server again.
     */
    private String orderInfo;//订单支付信息
    private PayCouponAdapter mPayCouponAdapter;
    /**
     * Countdown label inside the success dialog, looked up after the dialog is shown and updated
     * by handler.
     */
    private TextView remainderTime;

    /**
     * Seconds left on the success countdown: set to 9, lowered by MyThread, read by handler on the
     * main thread.
     */
    private int timeNumber = 0;
    /**
     * Loop flag for MyThread; volatile so the background loop sees the false written by dialog
     * listeners on the main thread.
     */
    private volatile boolean isrun = true;
    /**
     * Time of the last countdown tick, in milliseconds; MyThread compares the clock against it.
     */
    private long currentTime;

    /**
     * The two values initOrderType writes as the order type; the annotation below limits String
     * parameters to them at compile time.
     */
    public static final String TYPE_NORMAL_SERVICE = "1";
    public static final String TYPE_CUSTOM_SERVICE = "2";
    /**
     * Builder of the current success dialog, kept as a field so handler can close that dialog when
     * the countdown runs out.
     */
    private CustomDialog.Builder builder;

    @StringDef({TYPE_NORMAL_SERVICE, TYPE_CUSTOM_SERVICE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderType {
    }

    /**
     * Message codes for mHandler; payV2 sends SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Registers the four request kinds this screen issues: order pay info, usable coupons,
     * coupon-only settlement and order details.
     */
    public PayTypeFragment() {
        super(NetRequestMethodNameEnum.GET_ORDER_INFO,
                NetRequestMethodNameEnum.LIST_USABLE_COUPONS,
                NetRequestMethodNameEnum.FINISH_ORDER_WITH_COUPON,
                NetRequestMethodNameEnum.GET_ORDER_DETAILS);
    }

    /**
     * Both the GET_ORDER_INFO request body and the screen's shared state. Clicks set its pay type,
     * coupon taps set its total and coupon id, and later requests and dialogs read them back.
     */
    private GetOrderInfoMsgBean orderInfoMsgBean;

    /**
     * Order id, used for coupon settlement and the WeChat order details check.
     */
    private String mOrderId;
    private String mServeCode;
    private String mProjectCode;
    private String mServeItemId;
    /**
     * Type code from the "id" argument. It gates coupon loading and picks the detail screen in
     * jumpFragment.
     */
    private String mCode;
    /**
     * Original price. Every coupon deduction starts from this value, not from the current total,
     * so switching coupons never stacks discounts.
     */
    private String mOPrice;

    /**
     * Receives the Alipay result posted from payV2's worker thread. A no-argument Handler binds to
     * the looper of the thread that creates the fragment, so results are handled there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map returned by PayTask.payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccess("支付成功");
                    } else {
                        payFail();
                    }
                    break;
                }
                // Auth results only show a toast with the auth code; no order state changes.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(getActivity(), "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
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
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run first: ButterKnife binds against the view it sets up, and titleBar is used
        // right after.
        super.setViewResource(R.layout.fragment_pay_type, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        titleBar.setTitle("购买服务");

        // getBundleData must precede initView, which reads orderInfoMsgBean, mProjectCode and
        // mCode.
        getBundleData();
        initView();
        // Needed for onWeixinReturn to receive WeChat results; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        return view;
    }

    private void initView() {
        tvPriceName.setText(orderInfoMsgBean.getSubject());
        tvBianhao.setText(orderInfoMsgBean.getOrderNumber());
        tvTotalMoney.setText(orderInfoMsgBean.getTotal());
        // An empty description hides the about text entirely.
        if (DataUtils.checkStrNotNull(orderInfoMsgBean.getBody())) {
            tvAbout.setText(orderInfoMsgBean.getBody());
        } else {
            tvAbout.setVisibility(View.GONE);
        }

        // Without both codes, no coupon request is made and mPayCouponAdapter stays null.
        if (DataUtils.checkStrNotNull(mProjectCode) && DataUtils.checkStrNotNull(mCode)) {
            initCouponsRcy();
        }
    }

    private void initCouponsRcy() {
        mPayCouponAdapter = new PayCouponAdapter<>(new ArrayList<>());
        mPayCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Lets the adapter mark the tapped row as selected before the price is recomputed.
                mPayCouponAdapter.setPositionClick(position);
                PayCouponsBean.DataBean dataBean = (PayCouponsBean.DataBean) adapter.getData().get(position);
                // For example, an original price of "100" and a coupon of "30" give "70.0". A null
                // or unparseable result leaves the total and coupon id unchanged.
                String price = getDeduction(dataBean.getPrice(), mOPrice);
                if (DataUtils.checkStrNotNull(price)) {
                    // Once the total becomes "0", the pay button settles by coupon instead of
                    // calling a payment SDK.
                    orderInfoMsgBean.setTotal(price);
                    orderInfoMsgBean.setCouponId(dataBean.getId());
                    tvTotalMoney.setText(orderInfoMsgBean.getTotal());
                }

            }
        });
        // Vertical scrolling is switched off in the layout manager, so the list does not scroll on
        // its own.
        mRcyCoupons.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRcyCoupons.setAdapter(mPayCouponAdapter);
        // The coupon request starts at once, with a loading indicator until a callback closes it.
        setCouponRcyList(getPayCouponMsgBean());
    }

    /**
     * price 优惠
     *
     * @param price   优惠金额
     * @param strOPrice 原价
     * @return 抵扣后的价格
     */
    private String getDeduction(String price, String strOPrice) {
        String strDeduction = null;
        if (DataUtils.checkStrNotNull(price)) {
            try {
                // The coupon value is subtracted from the original price with BigDecimal; for
                // example, "99.9" minus "10" gives 89.9.
                BigDecimal deduction = new BigDecimal(strOPrice).subtract(new BigDecimal(price));
                // Converted to float and printed with String.valueOf, so whole results gain a
                // decimal: 70 becomes "70.0".
                float mDeduction = deduction.floatValue();
                // A coupon worth the price or more clamps to "0". For example, 50 minus 80 gives
                // -30 and yields "0".
                if (mDeduction <= 0) {
                    strDeduction = "0";
                } else {
                    strDeduction = String.valueOf(mDeduction);
                }
            } catch (Exception e) {
                strDeduction = null;
            }

        }
        return strDeduction;
    }

    /**
     * Requests only the first page of up to 30 coupons, filtered by type code, project code and
     * service item.
     */
    private PayCouponMsgBean getPayCouponMsgBean() {
        PayCouponMsgBean payCouponMsgBean = new PayCouponMsgBean();
        payCouponMsgBean.setPageIndex("1");
        payCouponMsgBean.setPageSize("30");
        payCouponMsgBean.setCode(mCode);             //类型编号
        payCouponMsgBean.setProjectCode(mProjectCode);
        payCouponMsgBean.setServeItemId(mServeItemId);
        return payCouponMsgBean;
    }

    private void setCouponRcyList(PayCouponMsgBean msgBean) {
        showLoading("加载中...");
        setBusinessData(msgBean, new NetResultCallBack<PayCouponsBean>() {
            @Override
            public void onSuccess(PayCouponsBean response, String methodName) {
                closeLoading();

                // The reply goes through the adapter's filterData before it replaces the list
                // contents.
                List<PayCouponsBean.DataBean> list = mPayCouponAdapter.filterData(response);
                mPayCouponAdapter.setNewData(list);
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                closeLoading();
                showMsg(errorMes);
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                // An empty reply only closes the loading indicator; the list stays empty.
                closeLoading();
            }
        });
    }

    private void getBundleData() {
        // The arguments must be present; every order field below is read from them.
        Bundle bundle = getArguments();

        orderInfoMsgBean = new GetOrderInfoMsgBean();
        orderInfoMsgBean.setSubject(bundle.getString("serveName"));//标题
        orderInfoMsgBean.setBody(bundle.getString("about"));//描述
        orderInfoMsgBean.setOrderNumber(bundle.getString("orderNumber"));  //商家订单号
        // The "format" argument holds the original price. It starts as the total and is kept
        // separately as the deduction base.
        mOPrice = bundle.getString("format");
        orderInfoMsgBean.setTotal(mOPrice);  //总价
        // Must follow setSubject, since initOrderType calls equals on the subject.
        initOrderType(orderInfoMsgBean);
        // Starts unselected ("0"), so the pay button asks for a choice before any request is sent.
        orderInfoMsgBean.setPayType("0");                       //0未选择，1支付宝，2微信支付

        mOrderId = bundle.getString("orderId");                 //订单id
        mCode = bundle.getString("id");                         //类型编号
        mProjectCode = bundle.getString("type");                //获取可用的优惠券
        mServeItemId = bundle.getString("type_service");        //获取可用的优惠券
    }

    private void initOrderType(GetOrderInfoMsgBean orderInfoMsgBean) {
        // The subject text alone decides whether the order counts as a custom order.
        if (orderInfoMsgBean.getSubject().equals("服务师自定义订单")) {
            orderInfoMsgBean.setOrderType(TYPE_CUSTOM_SERVICE);
        } else {
            orderInfoMsgBean.setOrderType(TYPE_NORMAL_SERVICE);
        }
    }

    /**
     * The two rows pick Alipay ("1") or WeChat ("2"). The pay button either settles by coupon or
     * requests the pay string.
     */
    @OnClick({R.id.rl_zhifubao, R.id.rl_weixi, R.id.ll_zhifubaoweixin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_zhifubao:
                orderInfoMsgBean.setPayType("1");
                imageSelect_Ali.setImageResource(R.drawable.xuanzhong);
                imageSelect_WX.setImageResource(R.drawable.fuwuweixuan);
                break;
            case R.id.rl_weixi:
                orderInfoMsgBean.setPayType("2");
                imageSelect_WX.setImageResource(R.drawable.xuanzhong);
                imageSelect_Ali.setImageResource(R.drawable.fuwuweixuan);
                break;
            case R.id.ll_zhifubaoweixin:
                // Only the exact string "0", whether written by getDeduction's clamp or passed in
                // as the price, takes the coupon-only path, and no pay method is needed then.
                if ("0".equals(orderInfoMsgBean.getTotal())) {
                    payByCoupon();
                } else {
                    if (orderInfoMsgBean.getPayType().equals("0")) {
                        showMsg("请选择支付方式");
                    } else {
                        getPayKey();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends orderInfoMsgBean with its current pay type, total and coupon id to obtain the pay
     * string, then dispatches by pay type.
     */
    private void getPayKey() {
        showLoading("加载中...");
        getBusinessData(orderInfoMsgBean, new NetResultCallBack<GetOrderInfoDataBean>() {
            @Override
            public void onSuccess(GetOrderInfoDataBean dataBean, String methodName) {
                closeLoading();
                // Only the first data item is read.
                orderInfo = dataBean.getData().get(0).getOrderInfo();
                if (orderInfoMsgBean.getPayType().equals("1")) {
                    payV2();
                } else if (orderInfoMsgBean.getPayType().equals("2")) {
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

    /**
     * Needs both the order id and a coupon id; the coupon id exists only after a coupon row was
     * tapped.
     */
    private void payByCoupon() {
        if (DataUtils.checkStrNotNull(mOrderId) && DataUtils.checkStrNotNull(orderInfoMsgBean.getCouponId())) {
            showLoading("抵扣中");

            PayByCouponMsgBean payByCouponMsgBean = new PayByCouponMsgBean();
            payByCouponMsgBean.setOrderId(mOrderId);
            payByCouponMsgBean.setCouponId(orderInfoMsgBean.getCouponId());
            addBusinessData(payByCouponMsgBean, new ICompleteCallback<String>() {
                @Override
                public void onSuccess(String bean) {
                    MyToast.showToast("抵扣成功");
                    OrderEvent orderEvent = new OrderEvent();
                    orderEvent.setOrderEvent("pay");
                    // The "pay" event lets other subscribers refresh their order lists.
                    EventBus.getDefault().post(orderEvent);  //刷新列表
                    // Coupon settlement always shows the normal-order success dialog, whatever the
                    // subject.
                    normalOrderSuccessDialog(); //打开支付成功的弹窗
                }
            });
        } else {
            MyToast.showToast("出现异常,暂时无法抵扣");
        }
    }

    /**
     * PayTask.payV2 blocks until the user finishes in the Alipay SDK, so it runs on a new thread.
     * The result map goes back through mHandler.
     */
    public void payV2() {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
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
     * Builds a WeChat PayReq from the JSON pay string and the app id resource. The outcome arrives
     * later as a WeixinPayReturnEvent.
     */
    public void pay_weixi() {
        String wechatAppId = getResources().getString(R.string.wechat_share_id);
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), wechatAppId);
        PayReq req = new PayReq();
        req.appId = wechatAppId;
        JSONObject json;
        try {
            // Any missing key, or text that is not JSON, aborts with a message, and no request is
            // sent.
            json = new JSONObject(orderInfo);
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.packageValue = json.getString("package");
            req.sign = json.getString("sign");
        } catch (JSONException e) {
            showMsg("微信订单预生成出错：" + e.getMessage());
            return;
        }
        api.sendReq(req);
    }

    /**
     * A code of 0 counts as paid. The order details are then fetched only to choose the message:
     * status "3" gives the plain text, and anything else, a failure or an empty reply gives the
     * warning text. paySuccess runs on every branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeixinReturn(WeixinPayReturnEvent event) {
        if (event.getCode() == 0) {
            GetOrderDetailsMsgBean msgBean = new GetOrderDetailsMsgBean();
            msgBean.setOrderId(mOrderId);
            delBusinessData(msgBean, new NetResultCallBack<GetOrderLineDownDetailsDataBean>() {
                @Override
                public void onSuccess(GetOrderLineDownDetailsDataBean data, String methodName) {
                    // Only the first detail item is checked.
                    GetOrderLineDownDetailsDataBean.DataBean detail = data.getData().get(0);
                    if (detail.getStatus().equals("3")) {
                        paySuccess("支付完成");
                    } else {
                        paySuccess("支付完成，但订单后台验证出错，请去订单列表刷新数据，如有问题请联系客服");
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMes, String methodName) {
                    paySuccess("支付完成，但订单后台验证出错，请去订单列表刷新数据，如有问题请联系客服");
                }

                @Override
                public void onDataEmpty(String response, String methodName) {
                    paySuccess("支付完成，但订单后台验证出错，请去订单列表刷新数据，如有问题请联系客服");

                }
            });
        } else {
            payFail();
        }
    }

    /**
     * Shows a failure message, then picks the follow-up by subject: SMS recharge gets a retry-only
     * dialog, custom orders get nothing more, and all others get retry or view-order.
     */
    private void payFail() {
        showMsg("支付失败");
        isrun = true;
        switch (orderInfoMsgBean.getSubject()) {
            case "短信充值":
                smsRechargeFailedDialog();
                break;
            case "服务师自定义订单":
                break;
            default:
                normalOrderFailedDialog();
                break;
        }
    }

    /**
     * Retry reuses the last orderInfo with the chosen pay type. "查看订单" opens the order list and
     * closes this activity.
     */
    private void normalOrderFailedDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this.getActivity());
        builder.setCustomView(R.layout.dialog_zhifu_fail);
        builder.setCancel("查看订单");
        builder.setConfirm("重新支付");
        builder.setListener(new CustomDialog.OnClickListener() {
            @Override
            public void dialogConfirm(Object result, String tag) {
                if (orderInfoMsgBean.getPayType().equals("1")) {
                    payV2();
                } else if (orderInfoMsgBean.getPayType().equals("2")) {
                    pay_weixi();
                }
            }

            @Override
            public void dialogCancel() {
                goActivity(OrderMainFragment.class.getName(), OrderMainActivity.class, null);
                getActivity().finish();
            }
        });
        builder.show();
    }

    /**
     * Any pay type other than "2" retries with Alipay; cancel does nothing.
     */
    private void smsRechargeFailedDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this.getActivity());
        builder.setCustomView(R.layout.dialog_zhifu_fail);
        builder.setConfirm("重新支付");
        builder.setListener(new CustomDialog.OnClickListener() {
            @Override
            public void dialogConfirm(Object result, String tag) {
                if (orderInfoMsgBean.getPayType().equals("2")) {
                    pay_weixi();
                } else {
                    payV2();
                }
            }

            @Override
            public void dialogCancel() {

            }
        });
        builder.show();
    }

    /**
     * Posts the "pay" refresh event first, then branches on subject. A custom order also posts
     * CustomOrderEvent and closes the activity at once, with no dialog.
     */
    private void paySuccess(String showText) {
        showMsg(showText);
        OrderEvent orderEvent = new OrderEvent();
        orderEvent.setOrderEvent("pay");
        EventBus.getDefault().post(orderEvent);  //刷新列表
        switch (orderInfoMsgBean.getSubject()) {
            case "短信充值":
                smsRechargeSuccessDialog();
                break;
            case "服务师自定义订单":
                CustomOrderEvent customOrderEvent=new CustomOrderEvent();
                EventBus.getDefault().post(customOrderEvent);
                getActivity().finish();
                break;
            default:
                normalOrderSuccessDialog();
                break;
        }
    }

    /**
     * Same countdown dialog as normalOrderSuccessDialog, but with no "查看订单" button and no
     * setCanceledOnTouchOutside(false).
     */
    private void normalOrderSuccessDialog2() {
        this.builder = new CustomDialog.Builder(this.getActivity());
        builder.setCustomView(R.layout.dialog_zhifu_success);
        builder.setConfirm("直接进入");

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
                isrun = false;
                jumpFragment();
            }
        });
        View viewSuccess = builder.getCustomView();
        builder.show();

        remainderTime = (TextView) viewSuccess.findViewById(R.id.remainder_Time);
        currentTime = System.currentTimeMillis();
        MyThread runnable = new MyThread();
        timeNumber = 9;
        isrun = true;
        new Thread(runnable).start();
    }

    /**
     * Success dialog with a countdown that cannot be closed by an outside touch. Both buttons stop
     * the countdown and open the order detail.
     */
    private void normalOrderSuccessDialog() {
        this.builder = new CustomDialog.Builder(this.getActivity());
        builder.setCustomView(R.layout.dialog_zhifu_success);
        builder.setCancel("查看订单");
        builder.setConfirm("直接进入");
        builder.setCanceledOnTouchOutside(false);
        // Any dismissal stops MyThread's loop.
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
                isrun = false;
                jumpFragment();
            }
        });
        // The custom view is taken from the builder, and remainderTime is looked up in it after
        // show.
        View viewSuccess = builder.getCustomView();
        builder.show();

        remainderTime = (TextView) viewSuccess.findViewById(R.id.remainder_Time);
        // Resets the tick base so the first tick comes about a second after the dialog appears.
        currentTime = System.currentTimeMillis();
        MyThread runnable = new MyThread();
        // Starting at 9, ticks show 8, 7 and so on to 0, then -1, where handler closes the dialog
        // and jumps, about ten seconds in all.
        timeNumber = 9;
        isrun = true;
        new Thread(runnable).start();
    }

    /**
     * Either button opens the SMS recharge screen and closes this activity.
     */
    private void smsRechargeSuccessDialog() {
        new CustomDialog.Builder(this.getActivity())
                .setTitle("充值结果").setConfirm("确定").content("充值已成功完成！").setListener(new CustomDialog.OnClickListener() {
            @Override
            public void dialogConfirm(Object result, String tag) {
                goActivity(SMSRechargeFragment.class.getName(), SMSRechargeActivity.class, null);
                getActivity().finish();
            }

            @Override
            public void dialogCancel() {
                goActivity(SMSRechargeFragment.class.getName(), SMSRechargeActivity.class, null);
                getActivity().finish();
            }
        }).show();
    }

    /**
     * Chooses the detail screen from mCode: the advisory code, the lesson code, or the line-down
     * detail for any other code.
     */
    private void jumpFragment() {
        try {
            String orderDetailName;
            // With an empty mCode nothing happens and this activity stays open.
            if (DataUtils.checkStrNotNull(mCode)) {
                if (mCode.equals(OrderCodeUtil.getServiceAdvisory())) {
                    orderDetailName = Order_Serve_Advisory_DetailFragment.class.getName(); //图文订单
                } else if (mCode.equals(OrderCodeUtil.getServiceLesson()))  //服务课堂订单
                {
                    orderDetailName = Order_Serve_Lesson_DetailFragment.class.getName();
                } else {
                    orderDetailName = Order_Line_Down_detailFragment.class.getName(); //线上变线下
                }

                Bundle bundle = new Bundle();
                // The order id is read from the arguments again, not from mOrderId.
                bundle.putString("orderId", getArguments().getString("orderId"));
                goActivity(orderDetailName, OrderMainActivity.class, bundle);
                getActivity().finish();
            }
        } catch (Exception e) {
            getActivity().finish();
        }

    }

    /**
     * Countdown handler on the creating thread's looper. It displays timeNumber from the field,
     * not from msg.obj.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //刷新倒计时显示
                    remainderTime.setText(String.valueOf(timeNumber));

                    // Below zero, the label shows 0 instead of -1, and the dialog is closed
                    // through the stored builder before the jump.
                    if (timeNumber < 0) {
                        remainderTime.setText(String.valueOf(0));
                        builder.getDialog().closeDialog();
                        // 关闭弹窗，并且跳转.
                        jumpFragment();
                    }
                    break;
            }
        }
    };

    //每秒通过Handler发送倒计时的时间
    class MyThread implements Runnable {
        @Override
        public void run() {
            // Polls the clock on each pass without sleeping. It ends when a dialog listener clears
            // isrun, or by itself after sending -1.
            while (isrun) {
                try {
                    long ss = System.currentTimeMillis();
                    // A tick fires once more than 1000 ms have passed since the last one; the new
                    // time becomes the next base.
                    if (ss - currentTime > 1000) {
                        currentTime = ss;
                        timeNumber--;
                        Message message = new Message();
                        // obj carries the value, but handler reads timeNumber directly.
                        message.obj = timeNumber;
                        message.what = 1;
                        handler.sendMessage(message);

                        // The loop stops after sending the -1 tick that triggers the handler's
                        // close and jump.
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
     * Unregisters the EventBus subscription made in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
