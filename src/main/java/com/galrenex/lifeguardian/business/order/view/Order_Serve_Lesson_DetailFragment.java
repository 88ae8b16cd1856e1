/*
 * Shows the detail page of one lesson order. onCreateView binds the views, adds an arrow to the
 * content line, creates the presenter and requests the order named by the "orderId" argument.
 * setOrderData fills the header, detail rows and button from the first data entry, and copies the
 * IM group id, lesson name, group id, code, project code and item id into fields that the click
 * handler reads. A "pay" or "outLesson" event from the default EventBus reloads the order. The
 * button opens the group chat for "听课" or payment for "付款", and the header opens the lesson
 * detail.
 */
package com.galrenex.lifeguardian.business.order.view;

import android.graphics.drawable.Drawable;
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
import com.galrenex.lifeguardian.business.service.chat.model.GroupChatBundleDataBean;
import com.galrenex.lifeguardian.business.service.chat.view.GroupChatActivity;
import com.galrenex.lifeguardian.business.service.serviceview.HealthLessonDetailFragment;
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
 * Order detail page - lesson
 */

public class Order_Serve_Lesson_DetailFragment extends BaseFragment implements IOrderDetailContact.IOrderDetailView {


    @BindView(R.id.img_head)
    ImageView imgHead;                  //image
    @BindView(R.id.tv_title_head)
    TextView tvTitleHead;               //title
    @BindView(R.id.tv_content_head)
    TextView tvContentHead;             //content
    @BindView(R.id.tv_money_head)
    TextView tvMoneyHead;               //amount
    @BindView(R.id.layout_order_detail_list)
    MyOrderDetailListLayout layoutOrderDetailList;//order detail list
    @BindView(R.id.btn_pay)
    TextView btnPay;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder1;
    private OrderDetailPresenter presenter;
    private GetOrderOnLineDetailDataBean.DataBean dataBean;

    private String orderId;
    /**
     * Taken from the order's IM user name and used as the group chat id; it stays null until data
     * arrives, which blocks the chat branch.
     */
    private String imId;
    private String lessonName;
    /**
     * Needed both by the lesson detail click and by the group chat data.
     */
    private String serveGroupId;
    /**
     * This field and the two below are copied when data arrives and sent as the "id", "type" and
     * "type_service" payment extras.
     */
    private String mCode;
    private String mProjectCode;
    private String mServiceItemId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        setViewResource(R.layout.fragment_order_lessson_detail, inflater, container, savedInstanceState, true);
        unbinder1 = ButterKnife.bind(this, view);
        titleBar.setTitle("订单详情");
        layoutOrderDetailList.init();
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set to
        // its minimum size before it is placed to the right of the content text.
        Drawable nav_up = ContextCompat.getDrawable(MyApplication.getInstance(),R.drawable.arrows_gray_right);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        tvContentHead.setCompoundDrawables(null, null,nav_up, null);
        presenter = new OrderDetailPresenter(this);
        initData();
        return view;
    }

    //EventBus subscriber for order events
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderEvent event) {
        // Either event name triggers a fresh request for the same order id.
        if (event.getOrderEvent().equals("pay") || event.getOrderEvent().equals("outLesson")) {
            //refresh the page
            presenter.getOrderData(orderId, GetOrderOnLineDetailDataBean.class);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void initData() {

        // Expects an arguments bundle; an empty or null id sends no request and the cached fields
        // stay null.
        orderId = getArguments().getString("orderId");
        if (DataUtils.checkStrNotNull(orderId)) {
            presenter.getOrderData(orderId, GetOrderOnLineDetailDataBean.class);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder1.unbind();
    }

    @OnClick({R.id.layout_lesson_detail_head, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_lesson_detail_head:
                //lesson detail
                if (DataUtils.checkStrNotNull(serveGroupId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", serveGroupId);
                    goActivity(HealthLessonDetailFragment.class.getName(), ServiceMainActivity.class, bundle);
                } else {
                    showMsg("订单有误");
                }
                break;

            case R.id.btn_pay:

                // Both conditions must hold: with text "听课" but no imId, the click falls through
                // to the payment check and then does nothing.
                if (btnPay.getText().equals("听课") && DataUtils.checkStrNotNull(imId)) {
                    //go to the group chat
                    Bundle bundle = new Bundle();
                    GroupChatBundleDataBean groupChatBean = new GroupChatBundleDataBean();
                    groupChatBean.setImId(imId);
                    groupChatBean.setLessonName(lessonName);
                    groupChatBean.setServeGroupId(serveGroupId);
                    bundle.putParcelable("groupData", groupChatBean);
                    goActivity(null, GroupChatActivity.class, bundle);
                } else if (btnPay.getText().equals("付款") && dataBean != null) {

                    // Requires dataBean; the price string is passed unchanged as "format", and
                    // serveCode is always the lesson code.
                    Bundle orderBundle = new Bundle();
                    orderBundle.putString("serveName", OrderCodeUtil.getServiceLessonName());
                    orderBundle.putString("orderNumber", dataBean.getOrderDetails().getOrderNumber());
                    orderBundle.putString("format", dataBean.getPrice());
                    orderBundle.putString("orderId", orderId);
                    orderBundle.putString("serveCode", OrderCodeUtil.getServiceLesson());
                    orderBundle.putString("id", mCode);//id needed for the payment
                    orderBundle.putString("type", mProjectCode);
                    orderBundle.putString("type_service",mServiceItemId);


                    goActivity(PayTypeFragment.class.getName(), ServiceMainActivity.class, orderBundle);

                }
                break;
        }
    }

    @Override
    public <T> void setOrderData(T data) {
        // Only the first entry of the data list is used; the views are filled and the click fields
        // are cached in a single pass.
        if (data instanceof GetOrderOnLineDetailDataBean) {
            dataBean = ((GetOrderOnLineDetailDataBean) data).getData().get(0);
            //head view
            setHeadView(dataBean);
            //detail view
            setDetailView(dataBean);
            //bottom button
            setButton(dataBean.getStatus());
            //Huanxin group id
            imId = dataBean.getOrderDetails().getHuanxinUserName();
            //series name
            lessonName = dataBean.getProjectName();
            // Cached so the header click and the chat click can run without dataBean.
            serveGroupId = dataBean.getServeGroupId();
            mCode = dataBean.getCode();
            mProjectCode = dataBean.getProjectCode();
            mServiceItemId = dataBean.getServeItemId();
        }


    }

    /**
     * PAYABLE shows the button with its current text, USING shows it relabelled "听课" for the chat
     * branch, and any other status hides it.
     */
    private void setButton(String status) {
        if (status.equals(OrderStateUtil.StatusEnum.PAYABLE.getValue())) {
            btnPay.setVisibility(View.VISIBLE);
        } else if (status.equals(OrderStateUtil.StatusEnum.USING.getValue())) {
            btnPay.setVisibility(View.VISIBLE);
            btnPay.setText("听课");
        } else {
            btnPay.setVisibility(View.GONE);
        }
    }

    /**
     * Builds eight rows in a fixed order; "订单信息：" and "课堂类型：" both take their value from getType.
     */
    private void setDetailView(GetOrderOnLineDetailDataBean.DataBean dataBean) {
        List<OrderDetailListBean> listBean = new ArrayList<>();
        listBean.add(layoutOrderDetailList.getOrderDetailListBean("订单信息：", dataBean.getOrderDetails().getType()));
        listBean.add(layoutOrderDetailList.getOrderDetailListBean("订单编号：", dataBean.getOrderDetails().getOrderNumber()));
        listBean.add(layoutOrderDetailList.getOrderDetailListBean("创建时间：", dataBean.getOrderDetails().getCreateDate()));
        listBean.add(layoutOrderDetailList.getOrderDetailListBean("课堂类型：", dataBean.getOrderDetails().getType()));

        listBean.add(layoutOrderDetailList.getOrderDetailListBean("主讲人：", dataBean.getOrderDetails().getRealName()));
        listBean.add(layoutOrderDetailList.getOrderDetailListBean("有效期：", dataBean.getOrderDetails().getEndDate()));
        listBean.add(layoutOrderDetailList.getOrderDetailListBean("数量：", dataBean.getOrderDetails().getCount()));
        listBean.add(layoutOrderDetailList.getOrderDetailListBean("总价：", "￥" + dataBean.getOrderDetails().getTotal()));
        layoutOrderDetailList.setData(listBean);
    }

    /**
     * The title is the project name, the content line is prefixed with "机构：", and the price is
     * prefixed with "￥"; the image loads with my_order_default2 as placeholder and the size
     * arguments 180 and 140.
     */
    private void setHeadView(GetOrderOnLineDetailDataBean.DataBean dataBean) {
        tvTitleHead.setText(dataBean.getProjectName());
        tvContentHead.setText("机构：" + dataBean.getOrgName() );
        tvMoneyHead.setText("￥" + dataBean.getPrice() );
        GlideImageLoader.getInstance().displayImage(MyApplication.getInstance(), imgHead, dataBean.getImage(), ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.my_order_default2), 180, 140);
    }
}
