/*
 * Lets the user pick one of six SMS package tiles, confirm an order in a dialog and go on to
 * payment. Each tile's tag holds its message count. rechargeClickListener moves the highlight and
 * the selectedMoney reference between tiles. The recharge button reads the count from the selected
 * tag, prices it at 0.1 per message and shows the order dialog. Confirming sends an
 * AddSMSOrderMsgBean with the count through addBusinessData, and on success opens PayTypeFragment
 * in ServiceMainActivity with a bundle holding the order number and amount.
 */
package com.galrenex.lifeguardian.business.mine.smsrecharge.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.mine.smsrecharge.model.AddSMSOrderMsgBean;
import com.galrenex.lifeguardian.business.order.model.AddOrderDataBean;
import com.galrenex.lifeguardian.business.service.serviceview.PayTypeFragment;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceMainActivity;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.tool.util.DateUtils;

public class PayRechargeFragment extends BaseNonPresenterFragment {

    @BindView(R.id.ll_money_1)
    View money1;
    @BindView(R.id.ll_money_2)
    View money2;
    @BindView(R.id.ll_money_3)
    View money3;
    @BindView(R.id.ll_money_4)
    View money4;
    @BindView(R.id.ll_money_5)
    View money5;
    @BindView(R.id.ll_money_6)
    View money6;
    @BindView(R.id.tv_sms_recharge)
    TextView tvRecharge;

    /**
     * The tile currently chosen. initView sets it to money2, so the second tile is the default,
     * and the click listener only ever replaces it with a clicked tile.
     */
    View selectedMoney;

    public PayRechargeFragment() {
        // ADD_SMS_ORDER goes in the third of the base class's four request slots; the rest are
        // null.
        super(null, null, NetRequestMethodNameEnum.ADD_SMS_ORDER, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_mine_smsrecharge_recharge, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        titleBar.setTitle("充值");

        money1.setOnClickListener(rechargeClickListener);
        money2.setOnClickListener(rechargeClickListener);
        money3.setOnClickListener(rechargeClickListener);
        money4.setOnClickListener(rechargeClickListener);
        money5.setOnClickListener(rechargeClickListener);
        money6.setOnClickListener(rechargeClickListener);

        // Only the reference is set here. The tiles' starting backgrounds come from the layout,
        // and the listener swaps them later.
        selectedMoney = money2;

        tvRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are final so the dialog and network callbacks below can capture
                // them. For example, a tile tagged 10 gives count 10 and amount 10 * 0.1 = 1.0.
                final int count = getSelectedCount();
                final double amount = count * 0.1;

                CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                builder.setCustomView(R.layout.dialog_mine_smsrecharge_order);
                builder.setCancel("取消订单");
                builder.setConfirm("提交订单");

                // The custom view is taken from the builder so its text fields can be filled
                // before show().
                View customView = builder.getCustomView();

                TextView orderDate = (TextView) customView.findViewById(R.id.tv_order_date);
                orderDate.setText("订单时间：" + DateUtils.getNowDateTime());
                TextView orderAmount = (TextView) customView.findViewById(R.id.tv_order_amount);
                orderAmount.setText("￥" + amount);
                TextView orderCount = (TextView) customView.findViewById(R.id.tv_order_count);
                orderCount.setText("短信条数：" + count);
                builder.setListener(new CustomDialog.OnClickListener() {
                    @Override
                    public void dialogConfirm(Object data, String title) {
                        // Confirming is the only path that creates an order.
                        AddSMSOrderMsgBean msgBean = new AddSMSOrderMsgBean();
                        // The count is sent as its decimal string, for example "10".
                        msgBean.setNumber(count + "");

                        addBusinessData(msgBean, new ICompleteCallback<AddOrderDataBean>() {
                            @Override
                            public void onSuccess(AddOrderDataBean bean) {
                                Bundle orderBundle = new Bundle();
                                orderBundle.putString("serveName", "短信充值");
                                orderBundle.putString("about", DateUtils.getNowDateTime2() + "充值" + count + "条短信，支付" + amount + "元。");
                                // Only the first entry of the response data is read for the order
                                // number.
                                orderBundle.putString("orderNumber", bean.getData().get(0).getOrderNumber());
                                // format carries the amount as plain double text, for example
                                // "1.0".
                                orderBundle.putString("format", amount + "");
                                // The payment screen is opened as PayTypeFragment hosted in
                                // ServiceMainActivity, with orderBundle passed along.
                                goActivity(PayTypeFragment.class.getName(), ServiceMainActivity.class, orderBundle);
                            }
                        });

                    }

                    @Override
                    public void dialogCancel() {

                    }
                });
                builder.show();
            }
        });
    }

    View.OnClickListener rechargeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicking the tile that is already selected does nothing. Otherwise the old tile gets
            // the green shape, the new one gets the main-color shape, and the reference moves to
            // the new tile.
            if (selectedMoney != v) {
                selectedMoney.setBackgroundResource(R.drawable.shape_tv_bg_radius5_green);
                v.setBackgroundResource(R.drawable.shape_bg_radius5_main_color);
                selectedMoney = v;
            }
        }
    };

    private int getSelectedCount() {
        // Throws NullPointerException if the selected tile has no tag, and NumberFormatException
        // if the tag is not a whole number.
        return Integer.parseInt(selectedMoney.getTag().toString());
    }

}
