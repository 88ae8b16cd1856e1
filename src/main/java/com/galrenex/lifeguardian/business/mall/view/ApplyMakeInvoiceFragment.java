/*
 * Shows the invoice application screen. onCreateView sets the layout, binds the annotated view
 * fields and the click handler through ButterKnife, then sets the title text. onViewClicked
 * receives clicks from eight bound ids and either closes the host activity or switches the
 * highlighted invoice kind between electronic and paper while updating the description text. The
 * Unbinder kept from binding is released in onDestroyView, after which the view fields are null
 * again.
 */
package com.galrenex.lifeguardian.business.mall.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;

public class ApplyMakeInvoiceFragment extends BaseFragment {
    @BindView(R.id.iv_arrow_write_return)
    ImageView mIvArrowWriteReturn;
    @BindView(R.id.ll_apply_make_invoice_header)
    LinearLayout mLlApplyMakeInvoiceHeader;
    @BindView(R.id.iv_goods_img)
    ImageView mIvGoodsImg;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.ll_order_no)
    LinearLayout mLlOrderNo;
    @BindView(R.id.tv_electronic_invoice)
    TextView mTvElectronicInvoice;
    @BindView(R.id.tv_paper_invoice)
    TextView mTvPaperInvoice;
    @BindView(R.id.tv_show_describe)
    TextView mTvShowDescribe;
    @BindView(R.id.ll_invoice_type)
    LinearLayout mLlInvoiceType;
    @BindView(R.id.tv_look_up_the_type)
    TextView mTvLookUpTheType;
    @BindView(R.id.rb_personal_unit)
    RadioButton mRbPersonalUnit;
    @BindView(R.id.rb_enterprise)
    RadioButton mRbEnterprise;
    @BindView(R.id.tv_invoice_look_up)
    TextView mTvInvoiceLookUp;
    @BindView(R.id.tv_look_up_name)
    TextView mTvLookUpName;
    @BindView(R.id.tv_choose)
    TextView mTvChoose;
    @BindView(R.id.tv_default_look_up)
    TextView mTvDefaultLookUp;
    @BindView(R.id.rb_default_look_up)
    RadioButton mRbDefaultLookUp;
    @BindView(R.id.tv_commit_apply)
    TextView mTvCommitApply;
    @BindView(R.id.tv_customer_title)
    TextView mTvCustomerTitle;
    /**
     * Handle returned by ButterKnife.bind; its unbind clears the view fields and click listeners,
     * and a second call throws IllegalStateException.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind below is handed the inherited view field, so the layout is passed here
        // before binding.
        super.setViewResource(R.layout.fragment_apply_make_invoice, inflater, container, savedInstanceState, true);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding because mTvCustomerTitle is null until then.
        initView();
        return view;
    }

    private void initView() {
        mTvCustomerTitle.setText("申请开票");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every view field, so no handler may touch them after this.
        unbinder.unbind();
    }

    /**
     * Dispatches by view id. The electronic and paper cases mirror each other: after either tap,
     * the tapped option shows the orange background with dark orange text and the other shows the
     * gray pair. Clicks from the personal, enterprise, choose, default look-up and commit ids
     * reach default and change nothing.
     */
    @OnClick({R.id.iv_arrow_write_return,
            R.id.tv_electronic_invoice,
            R.id.tv_paper_invoice,
            R.id.rb_personal_unit,
            R.id.rb_enterprise,
            R.id.tv_choose,
            R.id.rb_default_look_up,
            R.id.tv_commit_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow_write_return:
                // Finishing the hosting activity closes this screen along with it.
                getActivity().finish();
                break;
            case R.id.tv_electronic_invoice:
                mTvElectronicInvoice.setBackground(getResources().getDrawable(R.drawable.bg_oval_graditent_orange));
                mTvElectronicInvoice.setTextColor(getResources().getColor(R.color.dark_orange));
                mTvPaperInvoice.setBackground(getResources().getDrawable(R.drawable.bg_oval_graditent_gray));
                mTvPaperInvoice.setTextColor(getResources().getColor(R.color.color_gray));
                mTvShowDescribe.setText("电子发票");
                break;
            case R.id.tv_paper_invoice:
                mTvPaperInvoice.setBackground(getResources().getDrawable(R.drawable.bg_oval_graditent_orange));
                mTvPaperInvoice.setTextColor(getResources().getColor(R.color.dark_orange));
                mTvElectronicInvoice.setBackground(getResources().getDrawable(R.drawable.bg_oval_graditent_gray));
                mTvElectronicInvoice.setTextColor(getResources().getColor(R.color.color_gray));
                mTvShowDescribe.setText("纸质发票");
                break;
            default:
                break;
        }
    }
}
