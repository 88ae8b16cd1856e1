/*
 * Confirm-order screen. onCreateView inflates through the base class, binds the remark field and
 * switch, sets the title bar, sizes the remark hint and wires the switch. It then immediately
 * shows a prompt that no default delivery address is set. The prompt can be closed only with its
 * two buttons, because outside touches and the back key are blocked. onDestroyView dismisses that
 * dialog before releasing the bindings.
 */
package com.galrenex.lifeguardian.business.mall.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.mall.widge.RoundCornerDialog;
import com.galrenex.lifeguardian.customview.SwitchView;
import com.galrenex.lifeguardian.util.InputMethodManagerUtil;

public class MallCommitOrderFragment extends BaseFragment{
    @BindView(R.id.et_pay_order_remark)
    EditText etPayOrderRemark;
    @BindView(R.id.switchView)
    SwitchView switchView;
    Unbinder unbinder;
    private RoundCornerDialog deleteDialog;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_mall_commit_order,inflater,container,savedInstanceState,true);
        unbinder = ButterKnife.bind(this, view);
        initTitle();
        initView();
        initEvent();
        showDeleteDialog();
        return view;
    }

    private void initEvent() {

        // The listener applies each requested toggle itself, setting opened to true or false.
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                switchView.setOpened(true);
            }

            @Override
            public void toggleToOff(View view) {
                switchView.setOpened(false);
            }
        });
    }

    private void initView() {
        // Replaces the remark hint with the mall_pay_order_remark_input_hint text at size 15.
        InputMethodManagerUtil.setEditTextHintSize(etPayOrderRemark, getString(R.string.mall_pay_order_remark_input_hint),15);
    }

    private void initTitle() {
        titleBar.setTitle("确认订单");
        titleBar.setLeft(R.drawable.arrow_left_gray_back);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Dismisses a still-showing dialog so its window does not outlive the fragment's view.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        deleteDialog = null;
        super.onDestroyView();
        // Unbind may run once per bind; a second call throws, because the binding clears its
        // target.
        unbinder.unbind();
    }
    private void showDeleteDialog() {
        // The dialog content is inflated with no parent, and its text views are looked up in it
        // after show.
        final View view = View.inflate(getActivity(), R.layout.dialog_no_default_address, null);
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(getActivity(), 0, 0, view,
                R.style.RoundCornerDialog);
        // Kept in deleteDialog so onDestroyView can dismiss it.
        deleteDialog = roundCornerDialog;
        roundCornerDialog.show();
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);
        TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_logout_confirm = (TextView) view.findViewById(R.id.tv_logout_confirm);
        TextView tv_logout_cancel = (TextView) view.findViewById(R.id.tv_logout_cancel);
        tv_title.setText("提示");
        tv_message.setText("您还没有默认的收货地址，请设置收货地址");
        // Both buttons only dismiss the dialog; neither opens an address screen.
        tv_logout_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();

            }
        });

        tv_logout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
            }
        });
    }

    /**
     * Back-key handler for the prompt: returning true consumes back key events whose repeat count
     * is 0, so pressing back leaves the dialog open. Repeats while the key is held return false
     * and get default handling.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false; // 默认返回 false
            }
        }

    };

}
