/*
 * Shows one service package's details and lets the user either activate a card for it or place an
 * order and go on to payment. initData decides where the package comes from. A Serializable bean
 * in the arguments is shown at once, while the home-page and QR-scan routes fetch it by comboId
 * through getServiceDetail, which then calls initServiceDetail. mDataEntity and isNotPay are the
 * state the two buttons read. payNow builds an order through getLimitedBean and hands the reply to
 * getSerPayIdCallBack, which opens PayFragment. Invalid packages, failed requests and empty
 * replies all end in showErrorDialog, whose confirm button opens customer-service chat.
 */
package com.galrenex.lifeguardian.business.vip.view.compackage;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.business.common.model.eventbus.ServiceDetailAccessEvent;
import com.galrenex.lifeguardian.business.main.view.HomePageFragment;
import com.galrenex.lifeguardian.business.mine.view.ScanEwmFragment;
import com.galrenex.lifeguardian.business.service.chat.ISingleChatContact;
import com.galrenex.lifeguardian.business.vip.chat.CustomServerChatActivity;
import com.galrenex.lifeguardian.business.vip.chat.CustomServerHelper;
import com.galrenex.lifeguardian.business.vip.model.GetComboMsgBean;
import com.galrenex.lifeguardian.business.vip.model.RcySerPackageListBean;
import com.galrenex.lifeguardian.business.vip.model.SerOrderInfoBean;
import com.galrenex.lifeguardian.business.vip.model.SerPayOrderInfoBean;
import com.galrenex.lifeguardian.business.vip.model.VipOrderBean;
import com.galrenex.lifeguardian.business.vip.view.ActivationCardFragment;
import com.galrenex.lifeguardian.business.vip.view.MemberActivity;
import com.galrenex.lifeguardian.business.vip.view.PayFragment;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.galrenex.lifeguardian.util.HintShowUtil;
import com.tool.util.DataUtils;
import com.tool.util.DateUtils;
import com.tool.util.glide.GlideImageLoader;

import org.greenrobot.eventbus.EventBus;

/**
 * 套餐详情页
 * <p/>
 * 入口：首页、二维码扫描、携带套餐数据进入
 */
public class SerPackageDetailFragment extends BaseNonPresenterFragment implements CustomDialog.OnClickListener ,ISingleChatContact.ICustomServerFragment{
    @BindView(R.id.iv_service)
    ImageView mIvService;
    @BindView(R.id.tv_serviceName)
    TextView mTvServiceName;
    @BindView(R.id.tv_currentPrice)
    TextView mTvCurrentPrice;
    @BindView(R.id.tv_originalPrice)
    TextView mTvOriginalPrice;
    @BindView(R.id.tv_dueDay)
    TextView mTvDueDay;
    @BindView(R.id.tv_intendedFor)
    TextView mTvIntendedFor;
    @BindView(R.id.tv_serviceDay)
    TextView mTvServiceDay;
    @BindView(R.id.tv_activateCard)
    TextView mTvActivateCard;
    @BindView(R.id.tv_payRightNow)
    TextView mTvPayRightNow;

    /**
     * The package being shown. It stays null until initData takes it from the arguments or
     * getServiceDetail's request succeeds, so both buttons check it before use.
     */
    private RcySerPackageListBean.DataEntity mDataEntity;
    /**
     * Title taken from the userName argument. Only the Serializable-bean route sets it, so the
     * home and scan routes show the default title.
     */
    private String mTitleName;
    /**
     * Set by initServiceDetail when the package name contains 暂未开通. Both buttons then show a hint
     * instead of acting.
     */
    private boolean isNotPay;
    @BindView(R.id.wv_ser_pack_detail)
    WebView wvSerPackDetail;
    /**
     * Passes GET_COMBO, GET_USER_VIP_SERVE and ADD_VIP_ORDER, followed by null, to the base
     * fragment.
     */
    public SerPackageDetailFragment() {
        super(
                NetRequestMethodNameEnum.GET_COMBO
                , NetRequestMethodNameEnum.GET_USER_VIP_SERVE
                , NetRequestMethodNameEnum.ADD_VIP_ORDER
                , null);
    }


    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The views must be bound before initData, because initServiceDetail may fill them
        // synchronously from there. initData must run before initView, because on the bean route
        // it sets mTitleName, which initTitle reads.
        setViewResource(R.layout.layout_service_package_detail, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        initData();
        initView();
        return view;
    }

    private void initView() {
        initTitle();
        initViewClick();
    }

    private void initViewClick() {
        //激活卡
        mTvActivateCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A package marked as not yet open blocks activation whatever its comboId.
                if (isNotPay) {
                    HintShowUtil.showHint(getActivity(), "暂未开通,敬请期待");
                } else {
                    // Activation needs a non-empty comboId. It is passed to ActivationCardFragment
                    // under the key id, hosted in MemberActivity.
                    if (mDataEntity != null && DataUtils.checkStrNotNull(mDataEntity.getComboId())) {
                        //激活卡
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mDataEntity.getComboId());
                        goActivity(ActivationCardFragment.class.getName(), MemberActivity.class, bundle);
                    } else {
                        showErrorDialog();
                    }


                }
            }
        });
        mTvPayRightNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNotPay) {
                    HintShowUtil.showHint(getActivity(), "暂未开通,敬请期待");
                } else {
                    payNow();
                }


            }
        });
    }

    /**
     * Validates the package first. After a 200 ms delay on the main thread it shows a loading hint
     * and submits an order request for the comboId, tagged with merchant ids when getLimitedBean
     * finds a recent scan. The reply goes to getSerPayIdCallBack, which closes the loading hint on
     * every outcome.
     */
    private void payNow() {
        if (mDataEntity == null || !DataUtils.checkStrNotNull(mDataEntity.getComboId())) {
            showErrorDialog();
            return;
        }
        /**
         * 下单
         */
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showLoading("获取订单...");
                SerOrderInfoBean serOrderInfoBean = new SerOrderInfoBean(mDataEntity.getComboId());
                serOrderInfoBean = getLimitedBean(serOrderInfoBean);
                addBusinessData(serOrderInfoBean, new getSerPayIdCallBack());
            }
        }, 200);

    }


    /**
     * Adds merchant ids to the order only when a QR scan was recorded and DateUtils still reports
     * that scan time within a limit of 1. The ids come from two preference entries written by
     * initData: businessUserId holds the merchant user id, and that id is itself the key of the
     * businessId. For example, after a scan with id u1 and businessId b9, this reads u1, then the
     * entry u1 giving b9, and sets both on the bean. If either value is empty, the bean goes out
     * unchanged.
     */
    private SerOrderInfoBean getLimitedBean(SerOrderInfoBean serOrderInfoBean) {
        /**
         * 判断扫码时间是否过期,未过期时才带上商家信息
         */

        String scanTime = SharedPreferencesHelp.getInstance().getString("ewm_scan_time", "");
        if (DataUtils.checkStrNotNull(scanTime)) {
            if (!DateUtils.compareDatePassLimited(scanTime, "yyyy-MM-dd HH:mm:ss", 1)) {
                String businessUserId = SharedPreferencesHelp.getInstance().getString("businessUserId", "");
                if (DataUtils.checkStrNotNull(businessUserId)) {
                    String businessId = SharedPreferencesHelp.getInstance().getString(businessUserId, "");
                    if (DataUtils.checkStrNotNull(businessId)) {
                        serOrderInfoBean.setBusinessUserId(businessUserId);
                        serOrderInfoBean.setBusinessId(businessId);
                    }
                }
            }
        }

        return serOrderInfoBean;
    }

    /**
     * Hook of ICustomServerFragment, the interface this fragment is passed as to
     * CustomServerHelper. It opens CustomServerChatActivity with the given bundle and no fragment
     * name.
     */
    @Override
    public void goActivity(Bundle bundle) {
        /**
         * 开启客服聊天
         */
        goActivity(null, CustomServerChatActivity.class, bundle);
    }

    /**
     * Handles the reply to the order request sent by payNow. Success needs a non-empty data list
     * whose first entry carries a non-empty orderId. Otherwise, and on failure or an empty reply,
     * the loading hint is closed and the error dialog shown.
     */
    public class getSerPayIdCallBack implements NetResultCallBack<SerPayOrderInfoBean> {

        @Override
        public void onSuccess(SerPayOrderInfoBean response, String methodName) {
            closeLoading();
            if (response.getData() == null || response.getData().size() == 0) {
                showErrorDialog();
                return;
            }
            SerPayOrderInfoBean.DataBean bean = response.getData().get(0);
            if (!DataUtils.checkStrNotNull(bean.getOrderId())) {
                showErrorDialog();
                return;
            }

            Bundle bundle = new Bundle();
            VipOrderBean vipOrderBean = new VipOrderBean();
            vipOrderBean.setName(mDataEntity.getName());
            // The order is always for a quantity of one with an empty description. Name, price and
            // comboId come from the displayed package, and orderId comes from the reply.
            vipOrderBean.setTotal("1");
            vipOrderBean.setDesc("");
            vipOrderBean.setOrderId(bean.getOrderId());
            vipOrderBean.setPrice(mDataEntity.getPrice());
            vipOrderBean.setComboId(mDataEntity.getComboId());
            bundle.putSerializable("SerializableBean", vipOrderBean);
            // PayFragment receives the order under the key SerializableBean. After it is started,
            // a ServiceDetailAccessEvent is posted to the default EventBus.
            startFragment(SerPackageDetailFragment.this, new PayFragment(), bundle);
            /**
             * 发送下单事件
             */
            EventBus.getDefault().post(new ServiceDetailAccessEvent());
        }

        @Override
        public void onFailure(int errorCode, String errorMes, String methodName) {
            closeLoading();
            showErrorDialog();
        }

        @Override
        public void onDataEmpty(String response, String methodName) {
            closeLoading();
            showErrorDialog();
        }
    }


    /**
     * Shared error path for a missing package, a failed order and empty replies. This fragment is
     * the dialog listener, so 现在就去 leads to dialogConfirm and customer service, while 等等再说 reaches
     * the empty dialogCancel.
     */
    private void showErrorDialog() {
        //套餐失效，去联系客服吐槽
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setTitle("提示")
                .content("套餐失效，去联系客服吐槽")
                .setListener(this)
                .setConfirm("现在就去")
                .setCancel("等等再说")
                .show();
    }

    /**
     * 初始化套餐详情
     */


    private void initServiceDetail() {
        // setViewData skips empty values, so a field missing from the package leaves the layout's
        // own text in place.
        setViewData(mTvServiceName, mDataEntity.getName());
        setViewData(mTvCurrentPrice, mDataEntity.getPrice());
        // setPaintFlags replaces the view's existing flags, so anti-aliasing is set together with
        // the strike-through.
        mTvOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        setViewData(mTvOriginalPrice, "原价" + mDataEntity.getoPrice());
        // validDay is shown twice: with a validDay of 30, this line reads 套餐时长：30天 while
        // mTvServiceDay shows just 30.
        setViewData(mTvDueDay, "套餐时长：" + mDataEntity.getValidDay() + "天");
        setViewData(mTvIntendedFor, mDataEntity.getSuitablePeople());
        setViewData(mTvServiceDay, mDataEntity.getValidDay());
        GlideImageLoader.getInstance().displayImage(MyApplication.getInstance(), mIvService,
                mDataEntity.getPhoto(), ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.home_taocan_img4));


        // isNotPay is only ever turned on, here, and never reset. A name containing 暂未开通 therefore
        // disables both buttons for the life of this fragment.
        if (mDataEntity != null && mDataEntity.getName() != null && mDataEntity.getName().contains("暂未开通")) {
            isNotPay = true;
        }
        WebSettings webSettings = wvSerPackDetail.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Wide viewport with overview mode lets the detail page lay out at its own width and be
        // zoomed out to fit the WebView. JavaScript is enabled for that page.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        wvSerPackDetail.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        // The detail field is loaded as a URL only when it is non-empty; otherwise the WebView
        // stays blank.
        if (!TextUtils.isEmpty(mDataEntity.getDetail())) {
            wvSerPackDetail.loadUrl(mDataEntity.getDetail());
        }
    }


    /**
     * Ignores a null view and any content that DataUtils.checkStrNotNull rejects, leaving the
     * previous text.
     */
    private void setViewData(TextView textView, String content) {
        if (textView != null && DataUtils.checkStrNotNull(content)) {
            textView.setText(content);
        }
    }

    /**
     * Picks one of three entry routes from the arguments. With no arguments, or with neither a
     * from value nor a SerializableBean, it shows a hint and leaves through returnBack. A from
     * value naming neither HomePageFragment nor ScanEwmFragment matches no branch, so nothing is
     * loaded.
     */
    private void initData() {

        Bundle bundle = getArguments();
        if (bundle == null) {
            showMsg("参数飞了，加载失败...");
            returnBack();
            return;
        }
        if (bundle.get("from") != null) {
            /**
             * 判断进入来源
             */

            String from = bundle.getString("from");
            // from is compared with the simple class names of the two calling screens.
            if (from.equals(HomePageFragment.class.getSimpleName())) {
                /*首页入口*/
                String comboId = bundle.getString("comboId");
                getServiceDetail(comboId);
            } else if (from.equals(ScanEwmFragment.class.getSimpleName())) {
                /*二维码扫描*/
                String comboId = bundle.getString("comboId", "");
                String businessId = bundle.getString("businessId", "");
                String id = bundle.getString("id", "");
                /**
                 * 保存商家用户id,以及它与businessId的对应关系
                 */
                if (DataUtils.checkStrNotNull(id)) {
                    // Only the latest scanned merchant user id is kept; it is the key
                    // getLimitedBean reads first.
                    SharedPreferencesHelp.getInstance().put("businessUserId", id);
                }
                // The mapping from merchant user id to businessId is stored only when both are
                // non-empty. The scan time below is written on every scan, even without ids, which
                // restarts the window that getLimitedBean checks.
                if (DataUtils.checkStrNotNull(businessId) && DataUtils.checkStrNotNull(id)) {
                    SharedPreferencesHelp.getInstance().put(id, businessId);
                }
                /**
                 *保存扫描时间,用于判断有效性
                 */
                SharedPreferencesHelp.getInstance().put("ewm_scan_time", DateUtils.getNowDateTime());
                getServiceDetail(comboId);
            }


        } else if (bundle.getSerializable("SerializableBean") != null) {
            /*携带套餐数据进入*/
            mTitleName = bundle.getString("userName");
            // The bean already holds the package, so the details are shown without a request,
            // before initView runs.
            mDataEntity = (RcySerPackageListBean.DataEntity) bundle.getSerializable("SerializableBean");
            initServiceDetail();
        } else {
            //参数有误
            showMsg("参数飞了，加载失败...");
            returnBack();
        }

    }

    /**
     * Requests the package by comboId behind a loading hint. On success, the first entry of the
     * reply becomes mDataEntity and is rendered. A failure shows the server's message as a hint,
     * while an empty reply opens the error dialog instead.
     */
    private void getServiceDetail(String comboId) {
        showLoading("加载中");
        GetComboMsgBean msgBean = new GetComboMsgBean();
        msgBean.setComboId(comboId);
        getBusinessData(msgBean, new NetResultCallBack<RcySerPackageListBean>() {

            @Override
            public void onSuccess(RcySerPackageListBean response, String methodName) {
                closeLoading();
                mDataEntity = response.getData().get(0);
                initServiceDetail();
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                closeLoading();
                HintShowUtil.showHint(getActivity(), errorMes);
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                closeLoading();
                showErrorDialog();
            }
        });
    }

    /**
     * Uses mTitleName when initData set it, otherwise the default 套餐详情. The right-hand icon opens
     * customer service.
     */
    private void initTitle() {

        if (DataUtils.checkStrNotNull(mTitleName)) {
            titleBar.setTitle(mTitleName);
        } else {
            titleBar.setTitle("套餐详情");
        }

        titleBar.setImgRight(R.drawable.customer_service);
        titleBar.setImgRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 开启客服
                 */

                goCustomService();
            }
        });


    }

    /**
     * Called by the confirm button of the error dialog.
     */
    @Override
    public void dialogConfirm(Object result, String tag) {
        /**
         * 现在就去
         */
        goCustomService();

    }

    /**
     * CustomServerHelper is given this fragment as its ICustomServerFragment, together with the
     * host activity.
     */
    private void goCustomService() {
        CustomServerHelper.getInstance().goCustomService(getActivity(), this);
    }

    /**
     * Cancelling the error dialog takes no further action.
     */
    @Override
    public void dialogCancel() {

    }

}
