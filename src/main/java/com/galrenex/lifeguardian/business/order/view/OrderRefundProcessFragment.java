/*
 * Shows a four-row refund progress timeline for one order and fills it from a refund-detail
 * request. onCreateView inflates the layout, binds the views, builds the adapter with fixed rows,
 * then requests data for the orderId argument. The success callback writes the charge and refund
 * time into the money view and rows, and lights rows according to the returned status. The row
 * indices used in the callback depend on the order in which getProcessList adds rows, and the
 * adapter must exist before the request is made.
 */
package com.galrenex.lifeguardian.business.order.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.order.adapter.OrderRefundProcessAdapter;
import com.galrenex.lifeguardian.business.order.model.GetRefundDetailDataBean;
import com.galrenex.lifeguardian.business.order.model.OrderRefundProcessRcyBean;
import com.galrenex.lifeguardian.business.order.model.RefundMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.tool.util.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderRefundProcessFragment extends BaseNonPresenterFragment {

    @BindView(R.id.rcyRefundProcess)
    RecyclerView rcyRefundProcess;

    private OrderRefundProcessAdapter adapter;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which clears the bound view
     * fields.
     */
    Unbinder unbinder;

    /**
     * Status values compared against the first data entry's status in the success callback.
     */
    private final String REFUND_STATE_CONFIRM = "1";
    private final String REFUND_STATE_ALIPAY_REFUND = "2";

    /**
     * Passes the refund-detail method name to the base class; the three remaining arguments are
     * null.
     */
    public OrderRefundProcessFragment() {
        super(NetRequestMethodNameEnum.GET_REFUND_DETAIL, null, null, null);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        setViewResource(R.layout.layout_refunds_process, inflater, container, savedInstanceState, true);
        unbinder = ButterKnife.bind(this, view);
        titleBar.setTitle("退款申请");
        // initRcy must run before getData so that adapter is set before the callback reads it.
        initRcy();
        getData();
        return view;
    }

    /**
     * Makes no request when there are no arguments or orderId fails DataUtils.checkStrNotNull; the
     * rows then keep their initial content.
     */
    private void getData() {
        if (getArguments() != null) {
            String orderId = getArguments().getString("orderId");
            if (DataUtils.checkStrNotNull(orderId)) {
                RefundMsgBean msgBean = new RefundMsgBean();
                msgBean.setOrderId(orderId);
                getBusinessData(msgBean, new ICompleteCallback<GetRefundDetailDataBean>() {
                    @Override
                    public void onSuccess(GetRefundDetailDataBean bean) {
                        tvMoney.setText(bean.getData().get(0).getCharge());
                        // Index 0 is the submitted row and index 3 the last processing row, as
                        // added by getProcessList; only the first data entry is read.
                        adapter.getData().get(0).setCommon(bean.getData().get(0).getRefundTime());
                        adapter.getData().get(3).setCommon(getAliPayComm(bean.getData().get(0).getCharge()));
                        adapter.notifyItemChanged(0);
                        adapter.notifyItemChanged(3);
                        // Status "1" lights row 1 only; status "2" lights rows 1 to 3 and
                        // refreshes the whole list; any other status changes only the texts set
                        // above.
                        if (bean.getData().get(0).getStatus().equals(REFUND_STATE_CONFIRM)) {
                            adapter.getData().get(1).setLight(true);
                            adapter.notifyItemChanged(1);
                        } else if (bean.getData().get(0).getStatus().equals(REFUND_STATE_ALIPAY_REFUND)) {
                            adapter.getData().get(1).setLight(true);
                            adapter.getData().get(2).setLight(true);
                            adapter.getData().get(3).setLight(true);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }

    private void initRcy() {
        rcyRefundProcess.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderRefundProcessAdapter(getProcessList());
        rcyRefundProcess.setAdapter(adapter);
    }

    /**
     * Rows 0 and 1 start lit and rows 2 and 3 unlit; this order fixes the indices used in getData.
     */
    private List<OrderRefundProcessRcyBean> getProcessList() {
        List<OrderRefundProcessRcyBean> list = new ArrayList<>();
        OrderRefundProcessRcyBean bean = new OrderRefundProcessRcyBean();
        bean.setCommon("");
        bean.setLight(true);
        bean.setTitle("申请已提交");
        bean.setOther("您的退款申请已提交");
        list.add(bean);

        OrderRefundProcessRcyBean bean1 = new OrderRefundProcessRcyBean();
        bean1.setCommon("您的退款申请已受理，生命守护会尽快完成审核");
        bean1.setLight(true);
        bean1.setTitle("商家确认中");
        bean1.setOther("");
        list.add(bean1);

        OrderRefundProcessRcyBean bean2 = new OrderRefundProcessRcyBean();
        bean2.setCommon("生命守护审核通过后退款申请将提至支付宝支付，支付宝支付会在1-3个工作日内完成处理");
        bean2.setLight(false);
        bean2.setTitle("生命守护处理中");
        bean2.setOther("");
        list.add(bean2);

        OrderRefundProcessRcyBean bean3 = new OrderRefundProcessRcyBean();
        bean3.setCommon(getAliPayComm("0"));
        bean3.setLight(false);
        bean3.setTitle("支付宝处理中");
        bean3.setOther("");
        list.add(bean3);
        return list;
    }

    @NonNull
    private String getAliPayComm(String chargeMoney) {
        return "支付宝支付处理完后，" + chargeMoney + "元退款会在3-5个工作日内退至您的支付宝支付账号";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; calling unbind a second time throws IllegalStateException.
        unbinder.unbind();
    }
}
