/*
 * Shows the detail page of one consultation order. onCreateView binds the views, prepares the
 * detail list and presenter, then initData asks the presenter for the order whose id came in the
 * "orderId" argument. The presenter hands the result to setOrderData, which keeps the first data
 * entry in dataBean and fills the header, the detail rows and the bottom button from it. The
 * fragment is registered on the default EventBus from onCreate to onDestroy, and a "pay" order
 * event fetches the same order again. Clicks on the button lead to payment or single chat
 * depending on its text, and the user area opens the consultation detail.
 */
package com.galrenex.lifeguardian.business.order.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.common.model.eventbus.OrderEvent;
import com.galrenex.lifeguardian.business.order.IOrderDetailContact;
import com.galrenex.lifeguardian.business.order.model.GetOrderOnLineDetailDataBean;
import com.galrenex.lifeguardian.business.order.model.OrderCodeUtil;
import com.galrenex.lifeguardian.business.order.model.OrderDetailListBean;
import com.galrenex.lifeguardian.business.order.model.OrderStateUtil;
import com.galrenex.lifeguardian.business.order.presenter.OrderDetailPresenter;
import com.galrenex.lifeguardian.business.service.chat.model.SingleChatBundleDataBean;
import com.galrenex.lifeguardian.business.service.chat.view.SingleChatActivity;
import com.galrenex.lifeguardian.business.service.serviceview.HealthConsultDetailFragment;
import com.galrenex.lifeguardian.business.service.serviceview.PayTypeFragment;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceMainActivity;
import com.tool.util.DataUtils;
import com.tool.util.glide.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Order detail page - consultation
 */

public class Order_Serve_Advisory_DetailFragment extends BaseFragment implements IOrderDetailContact.IOrderDetailView {


    @BindView(R.id.img_avatar)
    ImageView imgAvatar;        //avatar
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_goodAt)
    TextView tvGoodAt;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_pay)
    TextView btnPay;            //pay
    @BindView(R.id.layout_order_detail_list)
    MyOrderDetailListLayout layoutOrderDetailList;      //order detail list
    private OrderDetailPresenter presenter;
    /**
     * Stays null until the first order data arrives, so the click handler checks it before reading
     * any order field.
     */
    private GetOrderOnLineDetailDataBean.DataBean dataBean;
    /**
     * Read once from the arguments and reused for the refresh after a "pay" event and as the
     * "orderId" extra of the payment bundle.
     */
    private String orderId;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The layout inflated here is read back through the inherited view field, so binding and
        // titleBar use must come after this call.
        setViewResource(R.layout.fragment_order_serve_advisory_detail, inflater, container, savedInstanceState, true);
        unbinder= ButterKnife.bind(this, view);
        titleBar.setTitle("订单详情");
        // The list layout is initialised before any request is made, because setOrderDetailView
        // later calls getOrderDetailListBean and setData on it.
        layoutOrderDetailList.init();
        // Created before initData, which uses it straight away.
        presenter = new OrderDetailPresenter(this);
        initData();
        return view;
    }
    private void initData() {
        // getArguments returns null when no arguments were set, so this call expects the fragment
        // to be opened with an arguments bundle.
        orderId = getArguments().getString("orderId");
        // An empty or null id sends no request; the page then keeps its layout defaults and
        // dataBean stays null.
        if (DataUtils.checkStrNotNull(orderId)){
            presenter.getOrderData(orderId, GetOrderOnLineDetailDataBean.class);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and removes the click listeners set up by the bind call in
        // onCreateView.
        unbinder.unbind();
    }

    //EventBus subscriber for order events
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderEvent event) {
        // Only the "pay" event name causes a reload; any other event is ignored.
        if (event.getOrderEvent().equals("pay")) {
            //refresh the page
            presenter.getOrderData(orderId, GetOrderOnLineDetailDataBean.class);
        }
    }    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so each registration is released exactly once.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets the order data
     *
     * @param data
     */
    @Override
    public <T> void setOrderData(final T data) {
        // The result is dropped when the fragment is not attached; otherwise the view updates are
        // posted to the UI thread, whatever thread the presenter calls from.
        if (getActivity()!=null){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (data instanceof GetOrderOnLineDetailDataBean) {
                        // Only the first entry of the data list is used, so the list is expected
                        // to hold at least one order.
                        dataBean = ((GetOrderOnLineDetailDataBean) data).getData().get(0);
                        //head view
                        setHeadView(dataBean);
                        //order detail layout
                        setOrderDetailView(dataBean);
                        //button according to the status
                        setButton(dataBean.getStatus());
                    }
                }
            });

        }

    }

    private void setButton(String status) {
        // PAYABLE shows the button with its current text, USING shows it relabelled "咨询", which
        // onViewClicked uses to pick the chat branch, and any other status hides it; status must
        // not be null for equals.
        if (status.equals(OrderStateUtil.StatusEnum.PAYABLE.getValue())) {
            btnPay.setVisibility(View.VISIBLE);
        } else if (status.equals(OrderStateUtil.StatusEnum.USING.getValue())) {
            btnPay.setVisibility(View.VISIBLE);
            btnPay.setText("咨询");
        } else {
            btnPay.setVisibility(View.GONE);
        }
    }

    private void setHeadView(GetOrderOnLineDetailDataBean.DataBean dataBean) {
        // The avatar is drawn as a circle, with msg_default shown as the placeholder.
        GlideImageLoader.getInstance().displayCircleImage(MyApplication.getInstance(), imgAvatar, dataBean.getImage(), ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.msg_default));
        tvName.setText(dataBean.getOrderDetails().getRealName());
        tvGoodAt.setText("擅长" + dataBean.getExpertField() );
        // The header shows the total without a currency sign, while the detail row below prefixes
        // it with "￥".
        tvPrice.setText(dataBean.getOrderDetails().getTotal());

    }

    /**
     * Builds six label/value rows in a fixed order and hands them to the list layout in a single
     * setData call.
     */
    private void setOrderDetailView(GetOrderOnLineDetailDataBean.DataBean dataBean) {
        List<OrderDetailListBean> listBean = new ArrayList<>();
        listBean.add(layoutOrderDetailList.getOrderDetailListBean("订单信息：", dataBean.getOrderDetails().getType()));
        listBean.add(layoutOrderDetailList.getOrderDetailListBean("订单编号：", dataBean.getOrderDetails().getOrderNumber()));
        listBean.add(layoutOrderDetailList.getOrderDetailListBean("创建时间：", dataBean.getOrderDetails().getCreateDate()));
        listBean.add(layoutOrderDetailList.getOrderDetailListBean("咨询方式：", dataBean.getOrderDetails().getMode()));
        listBean.add(layoutOrderDetailList.getOrderDetailListBean("数量：", dataBean.getOrderDetails().getCount()));
        listBean.add(layoutOrderDetailList.getOrderDetailListBean("总价：", "￥" + dataBean.getOrderDetails().getTotal()));
        layoutOrderDetailList.setData(listBean);
    }

    /**
     * Both ids share this handler; the binding class attaches debounced listeners that forward
     * here.
     */
    @OnClick({R.id.btn_pay, R.id.layout_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                if (dataBean == null) {
                    showMsg("数据不正确");
                } else {
                    // The branch is chosen by the button text: "付款" leads to payment, "咨询" to
                    // chat, and any other text does nothing.
                    if (btnPay.getText().equals("付款")) {
                        //pay
                        Bundle orderBundle = new Bundle();
                        orderBundle.putString("serveName", OrderCodeUtil.getServiceAdvisoryName());
                        orderBundle.putString("orderNumber", dataBean.getOrderDetails().getOrderNumber());
                        // The price string is passed on as "format" and also decides below whether
                        // payment is needed.
                        String format = dataBean.getPrice();
                        orderBundle.putString("format", format);
                        orderBundle.putString("orderId",orderId);//order id for the payment
                        orderBundle.putString("id",dataBean.getCode());
                        orderBundle.putString("type", dataBean.getProjectCode());
                        orderBundle.putString("type_service",dataBean.getServeItemId());
                        // The price must parse as a number. For example "12.5" gives 12.5, which
                        // is non-zero, so the payment page opens with serveCode added; "0" gives
                        // 0.0, which opens the order list page with no extras instead.
                        if (Double.valueOf(format) != 0 || Double.valueOf(format) != 0) {
                            orderBundle.putString("serveCode", OrderCodeUtil.getServiceAdvisory());
                            goActivity(PayTypeFragment.class.getName(), ServiceMainActivity.class, orderBundle);
                        } else {
                            goActivity(OrderMainFragment.class.getName(), OrderMainActivity.class, null);
                        }
                    } else if (btnPay.getText().equals("咨询")) {
                        //go to the single chat page
                        Bundle bundle = new Bundle();
                        SingleChatBundleDataBean data = new SingleChatBundleDataBean();
                        // The chat target reuses the order id and user id from the fragment
                        // arguments, and takes the avatar, IM user name and real name from
                        // dataBean.
                        data.setOrderId(getArguments().getString("orderId"));
                        data.setUserId(getArguments().getString("userId"));
                        data.setAvatar(dataBean.getImage());//avatar
                        data.setImUserName(dataBean.getOrderDetails().getHuanxinUserName());//Huanxin user name
                        data.setRealName(dataBean.getOrderDetails().getRealName());//real name
                        // SingleChatActivity receives the data as a parcelable under the key
                        // "SerializableBean".
                        bundle.putParcelable("SerializableBean", data);
                        goActivity(null, SingleChatActivity.class, bundle);
                    }
                }
                break;
            case R.id.layout_user:
                //consultation detail
                String consultId = dataBean != null ? dataBean.getConsultId() : null;
                if (DataUtils.checkStrNotNull(consultId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id",consultId);
                    goActivity(HealthConsultDetailFragment.class.getName(),ServiceMainActivity.class,bundle);
                }else {
                    showMsg("订单有误");
                }
                break;
        }
    }

}
