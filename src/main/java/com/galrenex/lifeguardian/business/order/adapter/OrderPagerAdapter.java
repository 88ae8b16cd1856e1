/*
 * Binds the order list cards and wires their taps. convert fills each card from a DataBean and
 * asks a shared OrderAdapterUtil for the action-button label, and the same util handles the button
 * tap and, when isShowMore is set, the whole-row tap. The constructor that takes an OnLongClick
 * also adds an empty-list view and a long-press delete dialog, which checks the order status
 * before passing the row to the listener. The dialog is built once and reused, and the pressed row
 * is kept in logClickPosition between the long press and the confirm tap.
 */
package com.galrenex.lifeguardian.business.order.adapter;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.order.model.OrderListDataBean.DataBean;
import com.galrenex.lifeguardian.business.order.model.OrderStateUtil;
import com.galrenex.lifeguardian.business.order.model.OrderStateUtil.StatusEnum;
import com.galrenex.lifeguardian.business.service.serviceview.HealthPreserveFragment;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceMainActivity;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.tool.util.glide.GlideImageLoader;

import java.util.ArrayList;

public class OrderPagerAdapter extends BaseItemDraggableAdapter<DataBean, BaseViewHolder> {

    private final String TAG = getClass().getSimpleName();

    /**
     * Turns on row-tap handling and the state and price lines in convert, and is fixed at
     * construction.
     */
    private boolean isShowMore;
    /**
     * Row index of the latest long press, read when the reused dialog's confirm view is tapped.
     */
    private int logClickPosition = 0;
    private CustomDialog.Builder dialog;
    private OnLongClick longClick;
    private BaseFragment fragment;
    private OrderAdapterUtil util;

    public OrderPagerAdapter(BaseFragment fragment, boolean showMore) {
        super(R.layout.item_service_list, new ArrayList<>());
        this.isShowMore = showMore;
        this.fragment = fragment;
        this.util = new OrderAdapterUtil();

        initOrderItemClick();
    }

    public OrderPagerAdapter(BaseFragment fragment, OnLongClick l) {
        // Chains with showMore set to true. longClick is assigned only after the chained call, and
        // initLongClick runs last because it skips all setup while longClick is null.
        this(fragment, true);
        this.longClick = l;

        View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_empty_order, null, false);
        setEmptyView(view);
        view.findViewById(R.id.tv_toOrder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "12");
                bundle.putString("code", "2");
                fragment.goActivity(HealthPreserveFragment.class.getName(), ServiceMainActivity.class, bundle);
            }
        });
        initLongClick();
    }

    private void initOrderItemClick() {
        this.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only btn_one is handled here. convert registers it as a child-click view only
                // when its label is non-empty, so a hidden button never reaches this listener.
                if (view.getId() == R.id.btn_one) {
                    DataBean bean = getData().get(position);
                    util.setButtonAction(fragment, bean);

                }
            }
        });

        if (isShowMore) {
            this.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    DataBean bean = getData().get(position);
                    util.setContentAction(fragment,bean);

                }
            });
        }
    }

    private void initLongClick() {
        if (longClick != null) {

            this.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(final BaseQuickAdapter adapter, final View view, int position) {
                    Log.i(TAG, "position" + position);
                    logClickPosition = position;
                    // The dialog and its confirm listener are created on the first long press
                    // only. The listener keeps the adapter and view from that press, so the
                    // current row is passed through logClickPosition instead.
                    if (dialog == null) {
                        dialog = new CustomDialog.Builder(fragment.getActivity()).content("删除此订单");

                        dialog.getCustomView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                itemLongClickAction(adapter, view);
                            }
                        });
                    }

                    dialog.show();
                    return true;
                }
            });
        }
    }

    /**
     * 长按删除方法
     *
     * @param adapter
     * @param view1
     */

    private void itemLongClickAction(BaseQuickAdapter adapter, View view1) {

        Log.i(TAG, "positionClick" + logClickPosition);
        DataBean bean = (DataBean) adapter.getData().get(logClickPosition);

        // An order whose status equals the COMMENT_ABLE or REFUNDING value is refused with a
        // message and the dialog is closed. Any other status goes to the listener, which leaves
        // the dialog open until disLongClickDialog is called.
        if (bean.getStatus().equals(StatusEnum.COMMENT_ABLE.getValue()) ||
                bean.getStatus().equals(StatusEnum.REFUNDING.getValue())) {
            fragment.showMsg("该订单不可删除");
            dialog.getDialog().disDialog();
        } else {
            longClick.onClick((OrderPagerAdapter) adapter, view1, logClickPosition);
        }
    }

    /**
     * Does nothing when no long press has happened yet or when the dialog is not showing.
     */
    public void disLongClickDialog() {
        if (dialog != null) {
            if (dialog.getDialog().isShown()) {
                dialog.getDialog().disDialog();
            }
        }
    }


    /**
     * 绑定订单项数据
     *
     * @param helper
     * @param item
     */
    @Override
    protected void convert(BaseViewHolder helper, DataBean item) {

        // state is the display text for the status, while the raw status picks the button label.
        // That label is empty when the order code has no handler.
        String state = OrderStateUtil.getState(item.getStatus());
        String status = item.getStatus();
        String btn_one = util.getActionText(item.getCode(), status);

        helper.setText(R.id.tv_order_time, item.getCreateDate())
                .setText(R.id.tv_serveName, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_orgName, "机构:  " + item.getOrgName())
                .setText(R.id.tv_style, item.getFooter());

        GlideImageLoader.getInstance().displayImage(MyApplication.getInstance(), (ImageView) helper.getView(R.id.img_photo),
                item.getImage(), ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.default_touxiang), 100, 100);

        setButtonAction(helper, R.id.btn_one, btn_one);
        // The state and total price are written only when isShowMore is set; otherwise those views
        // are left untouched.
        if (isShowMore) {
            helper.setText(R.id.tv_order_state, state)
                    .setText(R.id.tv_money, "总价: ￥" + item.getPrice());
        }
    }

    /**
     * 配置Button事件,无按钮文字时隐藏
     *
     * @param helper
     * @param res
     * @param content
     */
    private void setButtonAction(BaseViewHolder helper, int res, String content) {
        // An empty label hides the button with GONE so that it takes no space. A non-empty label
        // shows the button, sets its text and registers it for item-child clicks.
        if (!content.equals("")) {
            helper.getView(res).setVisibility(View.VISIBLE);
            helper.setText(res, content)
                    .addOnClickListener(res);
        } else {
            helper.getView(res).setVisibility(View.GONE);
        }
    }

    public interface OnLongClick {
        void onClick(OrderPagerAdapter adapter, View view, int position);
    }

}
