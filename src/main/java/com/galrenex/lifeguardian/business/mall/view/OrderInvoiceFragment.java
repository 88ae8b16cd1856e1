/*
 * Shows an order's invoice details. onCreateView inflates the layout through BaseFragment, runs
 * Butter Knife binding and sets the header title. onViewClicked branches on the clicked view's id
 * to close the screen, copy the order number, open the dialer or go to the application form.
 * onDestroyView releases the bindings.
 */
package com.galrenex.lifeguardian.business.mall.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;

/**
 * 发票详情: the invoice applied for an order, with copying the order number, calling customer
 * service and changing the application.
 */
public class OrderInvoiceFragment extends BaseFragment {
    ImageView mIvArrowWriteReturn;
    LinearLayout mOrderInvoiceHeader;
    LinearLayout mLlInvoiceApplyState;
    TextView mTvApplyStateDetail;
    View mViewLine;
    TextView mTvOrderNo;
    TextView mTvCopyOrderNo;
    RelativeLayout mRlInvoiceOrderNo;
    TextView mTvInvoiceTitle;
    TextView mTvInvoicePrice;
    TextView mTvInvoiceApplyTime;
    TextView mTvContactCustomerService;
    TextView mTvAlterApply;
    TextView mTvCustomerTitle;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_order_invoice, inflater, container, savedInstanceState, false);
        unbinder = ButterKnife.bind(this, view);
        mTvCustomerTitle.setText("发票详情");
        return view;
    }

    /**
     * Ids that match no case fall through and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow_write_return:
                getActivity().finish();
                break;
            case R.id.tv_copy_order_no:
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever mTvOrderNo shows at the moment of the click, under the label
                // "orderNo", then confirms with a message.
                clipboard.setPrimaryClip(ClipData.newPlainText("orderNo", mTvOrderNo.getText()));
                showMsg("已复制");
                break;
            case R.id.tv_contact_customer_service:
                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call, so no call permission is involved.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4008888888")));
                break;
            case R.id.tv_alter_apply:
                // Passes ApplyMakeInvoiceFragment's class name and ApplyMakeInvoiceActivity, with
                // no extras, to the inherited goActivity.
                goActivity(ApplyMakeInvoiceFragment.class.getName(), ApplyMakeInvoiceActivity.class, null);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
