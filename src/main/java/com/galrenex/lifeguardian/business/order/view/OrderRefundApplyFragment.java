/*
 * Shows a refund request form for one order: the service text and price from the arguments, and a
 * single-choice list of reasons from the refunds array. Tapping a reason marks it and unmarks the
 * previous one, which is tracked by index. The refund button sends the order id with the chosen
 * reason; on success it posts an OrderEvent so that order lists reload, then opens
 * OrderRefundProcessFragment for the same order.
 */
package com.galrenex.lifeguardian.business.order.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.common.model.eventbus.OrderEvent;
import com.galrenex.lifeguardian.business.order.adapter.OrderRefundsRcyAdapter;
import com.galrenex.lifeguardian.business.order.model.OrderRefundsApplyRcyBean;
import com.galrenex.lifeguardian.business.order.model.RefundMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderRefundApplyFragment extends BaseNonPresenterFragment {
    @BindView(R.id.tv_serveContent)
    TextView tvServeContent;
    Unbinder unbinder;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rcy_refund_reason)
    RecyclerView rcyRefundReason;

    private String orderId;
    /**
     * Sent as the cause; stays empty when no reason was picked before submitting.
     */
    private String refundsReason = "";
    /**
     * Index of the marked reason, or null before the first pick; lets the click handler clear the
     * old mark.
     */
    private Integer rcySelect = null;

    public OrderRefundApplyFragment() {
        // REFUND is passed in the second slot; setBusinessData in onViewClicked is this screen's
        // only request.
        super(null, NetRequestMethodNameEnum.REFUND, null, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        setViewResource(R.layout.fragment_refunds_apply, inflater, container, savedInstanceState, true);
        titleBar.setTitle("申请退款");
        // Bound after the layout is set, since the fields are looked up in the inflated view;
        // initData and initRcyView then use them.
        unbinder = ButterKnife.bind(this, view);
        initData();
        initRcyView();
        return view;
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            tvServeContent.setText(bundle.getString("serveContent") == null ? "" : bundle.getString("serveContent"));
            // A missing price is shown as ￥0.
            String s = bundle.getString("price") == null ? "0" : bundle.getString("price");
            tvMoney.setText("￥" + s);
        }
    }

    private void initRcyView() {
        rcyRefundReason.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyRefundReason.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(getActivity()).color(getResources().getColor(R.color.text_color_help)).size(1).build());

        String[] refunds = getResources().getStringArray(R.array.refunds);
        List<OrderRefundsApplyRcyBean> rcyBeanList = new ArrayList<>();
        OrderRefundsApplyRcyBean rcyBean;
        // One unselected row per reason, in array order.
        for (String refund : refunds) {
            rcyBean = new OrderRefundsApplyRcyBean();
            rcyBean.setReason(refund);
            rcyBean.setSelect(false);
            rcyBeanList.add(rcyBean);
        }
        OrderRefundsRcyAdapter adapter = new OrderRefundsRcyAdapter(rcyBeanList);
        rcyRefundReason.setAdapter(adapter);

        adapter.setNewData(rcyBeanList);
        initRcyClick(adapter);
    }

    private void initRcyClick(OrderRefundsRcyAdapter adapter) {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderRefundsApplyRcyBean bean = (OrderRefundsApplyRcyBean) adapter.getData().get(position);
                // Tapping the row already marked does nothing, so once a reason is chosen it can
                // only be replaced, not cleared.
                if (!bean.isSelect()) {
                    if (rcySelect != null) {
                        ((OrderRefundsApplyRcyBean) adapter.getData().get(rcySelect)).setSelect(false);
                        // Redraws the old row so its mark disappears; moving from row 1 to row 3,
                        // for example, redraws row 1 and then row 3.
                        adapter.notifyItemChanged(rcySelect);
                    }
                    bean.setSelect(true);
                    adapter.notifyItemChanged(position, bean);
                    rcySelect = position;
                    refundsReason = bean.getReason();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references and the button listener held for this view.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_refund)
    public void onViewClicked() {
        RefundMsgBean msgBean = new RefundMsgBean();
        msgBean.setOrderId(orderId);
        msgBean.setCause(refundsReason);

        setBusinessData(msgBean, new ICompleteCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                OrderEvent orderEvent = new OrderEvent();
                // The event is posted before navigating; each OrderPagerFragment on the bus
                // reloads on any OrderEvent.
                orderEvent.setOrderEvent("refund");
                EventBus.getDefault().post(orderEvent);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                // The order id is passed on so the next screen knows which order to show.
                startFragment(OrderRefundApplyFragment.this, new OrderRefundProcessFragment(), bundle);
            }
        });

    }
}
