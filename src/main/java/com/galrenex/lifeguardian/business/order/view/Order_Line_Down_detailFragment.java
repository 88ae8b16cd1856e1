/*
 * Shows one offline order's details. getData reads orderId from the arguments and asks
 * OrderDetailPresenter to load the order. The presenter answers through setOrderData, which takes
 * the first data element and, on the UI thread, fills the header, coupon and refund area, detail
 * list, store block and package rows. EventBus is registered from onCreate to onDestroy, so refund
 * or pay events reload the same orderId. orderId, combo, price, comboId and mobile are filled
 * while loading and read later by the click handlers.
 */
package com.galrenex.lifeguardian.business.order.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.galrenex.lifeguardian.business.order.model.GetOrderLineDownDetailsDataBean;
import com.galrenex.lifeguardian.business.order.model.OrderDetailListBean;
import com.galrenex.lifeguardian.business.order.model.OrderStateUtil;
import com.galrenex.lifeguardian.business.order.presenter.OrderDetailPresenter;
import com.galrenex.lifeguardian.business.service.model.ComboDetailsBean;
import com.galrenex.lifeguardian.business.service.serviceview.HealthPreserveMuseumFragment;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceMainActivity;
import com.galrenex.lifeguardian.util.DistanceUtil;
import com.tool.util.CollectionUtils;
import com.tool.util.DataUtils;
import com.tool.util.glide.GlideImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Order_Line_Down_detailFragment extends BaseFragment implements IOrderDetailContact.IOrderDetailView {

    /**
     * ButterKnife assigns these view fields in onCreateView and sets them back to null in
     * onDestroyView.
     */
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_title_head)
    TextView tvTitleHead;
    @BindView(R.id.tv_content_head)
    TextView tvContentHead;
    @BindView(R.id.tv_money_head)
    TextView tvMoneyHead;
    @BindView(R.id.tv_coupon_code)
    TextView tvCouponCode;
    @BindView(R.id.tv_refunds_state)
    TextView tvRefundsState;
    @BindView(R.id.tv_orgName)
    TextView tvOrgName;
    @BindView(R.id.tv_street)
    TextView tvStreet;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.comboContentLayout)
    LinearLayout comboContentLayout;
    @BindView(R.id.layout_order_detail_list)
    MyOrderDetailListLayout layoutOrderDetailList;
    @BindView(R.id.tv_refundDetails)
    TextView tvRefundDetails;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;

    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it to release the bound
     * views.
     */
    Unbinder unbinder;
    private String orderId;
    /**
     * Store phone number, set by setStoreView and dialled by the img_tel click.
     */
    private String mobile = "";
    private OrderDetailPresenter presenter;
    /**
     * combo and price are cached by setOrderDetailView and forwarded to the refund-apply screen;
     * comboId is set in setOrderDetail and opens the package page.
     */
    private String combo;
    private String price;
    private String comboId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        setViewResource(R.layout.fragment_order_line_downdetail, inflater, container, savedInstanceState, true);
        // ButterKnife binds against view, so the layout must be inflated by the call above first.
        unbinder = ButterKnife.bind(this, view);
        titleBar.setTitle("订单详情");

        // The list layout is initialised here, before setOrderDetailView later hands it rows.
        layoutOrderDetailList.init();

        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // to the drawable's minimum size first.
        Drawable nav_up = ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.arrows_gray_right);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        tvContentHead.setCompoundDrawables(null, null, nav_up, null);
        // The presenter must exist before getData, which calls it.
        presenter = new OrderDetailPresenter(this);
        getData();
        return view;
    }


    // Reloads the order after a refund or payment event
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderEvent event) {
        // Only the "refund" and "pay" events reload the order; any other event value is ignored.
        if (event.getOrderEvent().equals("refund") || event.getOrderEvent().equals("pay")) {
            presenter.getOrderData(orderId, GetOrderLineDownDetailsDataBean.class);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy, so events are received for
        // the fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Does nothing when the fragment has no arguments or checkStrNotNull rejects the orderId.
     */
    private void getData() {
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
            if (DataUtils.checkStrNotNull(orderId)) {
                presenter.getOrderData(orderId, GetOrderLineDownDetailsDataBean.class);
            }
        }
    }

    /**
     * Posts to the UI thread because the presenter callback may not arrive on it, and skips
     * everything once getActivity returns null. The header, refund, detail list, store and package
     * steps all run in a single runnable, so combo and price are set before the refund button can
     * be tapped.
     */
    private void setOrderDetail(GetOrderLineDownDetailsDataBean.DataBean detail) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //设置此订单的申请退款详情按钮
                    if (detail.getStatus().equals(OrderStateUtil.StatusEnum.REFUNDING.getValue())) {
                        tvRefundDetails.setVisibility(View.VISIBLE);
                    }
                    setHeadView(detail.getImage() , detail.getProjectName() , "机构 :" + detail.getStoreDetails().getOrgName(), detail.getPrice());
                    setRefundView(detail.getVerifyCode(), detail.getStatus());
                    setOrderDetailView(detail.getCombo().getComboName(), detail.getOrderDetails());
                    setStoreView(detail.getStoreDetails());
                    comboId = detail.getCombo().getId();
                    setComboView(detail.getCombo());


                }
            });
        }
    }

    /**
     * Builds the label/value rows in a fixed order and passes them to the list in one setData
     * call. It also caches the package name and total for the refund-apply bundle.
     */
    private void setOrderDetailView(String comboName, GetOrderLineDownDetailsDataBean.DataBean.OrderDetailsBean detailsBean) {
        List<OrderDetailListBean> listBean = new ArrayList<>();
        combo = comboName;
        price = detailsBean.getTotal();

        listBean.add(layoutOrderDetailList.getOrderDetailListBean("套餐信息：", comboName));
        listBean.add(layoutOrderDetailList.getOrderDetailListBean("订单编号：", detailsBean.getOrderNumber()));
        listBean.add(layoutOrderDetailList.getOrderDetailListBean("下单时间：", detailsBean.getCreateDate()));
        listBean.add(layoutOrderDetailList.getOrderDetailListBean("所选服务师：", detailsBean.getRealName()));
        listBean.add(layoutOrderDetailList.getOrderDetailListBean("购买手机号：", detailsBean.getReceiverMobile()));
        listBean.add(layoutOrderDetailList.getOrderDetailListBean("地址：", detailsBean.getUserAddress()));
        listBean.add(layoutOrderDetailList.getOrderDetailListBean("数量：", detailsBean.getCount()));
        listBean.add(layoutOrderDetailList.getOrderDetailListBean("总价：", "￥" + detailsBean.getTotal()));

        layoutOrderDetailList.setData(listBean);
    }

    /**
     * A USABLE order turns the state view into a styled "apply for refund" button. That button
     * opens OrderRefundApplyFragment with orderId, combo and price. Every other status shows the
     * text from OrderStateUtil.getState instead.
     */
    private void setRefundView(String code, String orderState) {
        tvCouponCode.setText(code);
        if (orderState.equals(OrderStateUtil.StatusEnum.USABLE.getValue())) {
            tvRefundsState.setBackground(ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.shape_bg_radius5_main_color));
            tvRefundsState.setText("申请退款");
            tvRefundsState.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.white));
            tvRefundsState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    bundle.putString("serveContent", combo);
                    bundle.putString("price", price);
                    startFragment(Order_Line_Down_detailFragment.this, new OrderRefundApplyFragment(), bundle);
                }
            });
        } else {
            // The listener is cleared so that, on a reload where the order is no longer usable,
            // the earlier refund-apply listener does not stay active.
            tvRefundsState.setOnClickListener(null);
            tvRefundsState.setText(OrderStateUtil.getState(orderState));
        }
    }

    /**
     * Generic presenter callback. It reacts only to GetOrderLineDownDetailsDataBean, uses only the
     * first element of its data list, and ignores any other type.
     */
    @Override
    public <T> void setOrderData(T data) {
        if (data instanceof GetOrderLineDownDetailsDataBean) {
            GetOrderLineDownDetailsDataBean.DataBean bean = ((GetOrderLineDownDetailsDataBean) data).getData().get(0);
            setOrderDetail(bean);
        }
    }

    /**
     * The price is prefixed with "￥". Glide loads the photo into imgHead with the default order
     * drawable and a 180 by 140 size.
     */
    private void setHeadView(String photo, String title, String content, String price) {
        tvTitleHead.setText(title);
        tvContentHead.setText(content);
        tvMoneyHead.setText("￥" + price);
        GlideImageLoader.getInstance().displayImage(MyApplication.getInstance(), imgHead, photo, ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.my_order_default2), 180, 140);
    }

    private void setStoreView(GetOrderLineDownDetailsDataBean.DataBean.StoreDetailsBean storeBean) {
        mobile = storeBean.getTel();
        tvOrgName.setText(storeBean.getOrgName());
        tvStreet.setText(storeBean.getStreet());
        // Empty store coordinates are replaced with "0.0" before parsing. The result is treated as
        // metres and shown in km with two decimals; for example, 2345.6 becomes "2.35km".
        double distance = DistanceUtil.getLongDistance(MyApplication.location.getLongitude(), MyApplication.location.getLatitude(),
                Double.valueOf((storeBean.getLongitude().equals("") ? "0.0"  : storeBean.getLongitude()))
                , Double.valueOf((storeBean.getLatitude().equals("") ? "0.0"  : storeBean.getLatitude())));

        tvDistance.setText(new DecimalFormat("0.00").format(distance / 1000.0) + "km");
    }

    /**
     * Rows are rebuilt only when the package has details. removeAllViews runs first so that a
     * reload does not append duplicate rows.
     */
    private void setComboView(GetOrderLineDownDetailsDataBean.DataBean.ComboBean comboDetailsBean) {

        if (CollectionUtils.collectionState(comboDetailsBean.getDetails()) == CollectionUtils.COLLECTION_UNEMPTY) {
            LayoutInflater inf = LayoutInflater.from(getActivity());

            comboContentLayout.removeAllViews();
            for (ComboDetailsBean bean : comboDetailsBean.getDetails()) {

                View view = getComboView(inf, bean);
                comboContentLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }


    }

    @NonNull
    private View getComboView(LayoutInflater inf, ComboDetailsBean bean) {
        View view = inf.inflate(R.layout.layout_order_detail_combo, null);

        tvTotalPrice.setText(bean.getMarketPrice() + "元");

        view.setPadding(0, 0, 0, 30);
        TextView tv_comboName = (TextView) view.findViewById(R.id.tv_comboName);
        TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
        TextView tv_count = (TextView) view.findViewById(R.id.tv_count);
        tv_comboName.setText(bean.getName());
        tv_price.setText(bean.getMarketPrice() + "元");
        tv_count.setText(bean.getUnit() + "次");
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; views must not be touched after this point.
        unbinder.unbind();
    }

    @OnClick({R.id.layout_address, R.id.img_tel, R.id.tv_refundDetails, R.id.layout_orderHead})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_address:
                break;
            case R.id.img_tel:
                // ACTION_DIAL opens the dialer with the number and needs no permission. Nothing
                // happens while no store phone number has been loaded.
                if (DataUtils.checkStrNotNull(mobile)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.tv_refundDetails:
                // Opens the refund-progress screen for this order, but only once an orderId has
                // been read.
                if (DataUtils.checkStrNotNull(orderId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    startFragment(this, new OrderRefundProcessFragment(), bundle);
                }
                break;
            case R.id.layout_orderHead:
                // Opens the package page in ServiceMainActivity keyed by comboId; until comboId is
                // set, a message is shown instead.
                if (DataUtils.checkStrNotNull(comboId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", comboId);
                    goActivity(HealthPreserveMuseumFragment.class.getName(), ServiceMainActivity.class, bundle);
                } else {
                    showMsg("该套餐有误!");
                }
                break;
        }
    }


}
