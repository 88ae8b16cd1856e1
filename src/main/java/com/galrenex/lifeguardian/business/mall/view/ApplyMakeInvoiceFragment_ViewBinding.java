/*
 * Connects an ApplyMakeInvoiceFragment to its layout. The constructor looks up each required view
 * in the source, casts it and stores it in the fragment's matching field. For the eight clickable
 * views it also keeps the view in a private field and installs a listener that forwards to
 * onViewClicked. unbind reverses this: it clears all twenty fragment fields, removes those
 * listeners and drops the target, so a second unbind fails. The private view fields are the shared
 * state that lets unbind reach the listeners after the fragment's own fields are already null.
 */
package com.galrenex.lifeguardian.business.mall.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class ApplyMakeInvoiceFragment_ViewBinding<T extends ApplyMakeInvoiceFragment> implements Unbinder {
    /**
     * Fragment being bound; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * These eight fields keep the clickable views so unbind can remove their listeners. Each is
     * set in the constructor right after its cast and cleared in unbind.
     */
    private View view2131755808;

    private View view2131755441;

    private View view2131755442;

    private View view2131755445;

    private View view2131755446;

    private View view2131755449;

    private View view2131755451;

    private View view2131755452;

    /**
     * findRequiredView, findRequiredViewAsType and castView take a description naming the field
     * and, for clickable views, the method. That description goes into the exception thrown when a
     * view is absent or of the wrong type. Binding stops at the first such failure, leaving later
     * fields unset.
     */
    public ApplyMakeInvoiceFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // Reused for each clickable lookup so the same object goes to the cast, the private field
        // and the listener.
        View view;
        view = finder.findRequiredView(source, R.id.iv_arrow_write_return, "field 'mIvArrowWriteReturn' and method 'onViewClicked'");
        target.mIvArrowWriteReturn = finder.castView(view, R.id.iv_arrow_write_return, "field 'mIvArrowWriteReturn'", ImageView.class);
        view2131755808 = view;
        // DebouncingOnClickListener ignores clicks until a re-enable posted after the previous
        // accepted click has run, and that flag is shared across its instances. doClick forwards
        // the tapped view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are looked up and cast in one step and are not kept here,
        // since there is no listener to remove.
        target.mLlApplyMakeInvoiceHeader = finder.findRequiredViewAsType(source, R.id.ll_apply_make_invoice_header, "field 'mLlApplyMakeInvoiceHeader'", LinearLayout.class);
        target.mIvGoodsImg = finder.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'mIvGoodsImg'", ImageView.class);
        target.mTvOrderNo = finder.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
        target.mTvGoodsPrice = finder.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
        target.mLlOrderNo = finder.findRequiredViewAsType(source, R.id.ll_order_no, "field 'mLlOrderNo'", LinearLayout.class);
        view = finder.findRequiredView(source, R.id.tv_electronic_invoice, "field 'mTvElectronicInvoice' and method 'onViewClicked'");
        target.mTvElectronicInvoice = finder.castView(view, R.id.tv_electronic_invoice, "field 'mTvElectronicInvoice'", TextView.class);
        view2131755441 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_paper_invoice, "field 'mTvPaperInvoice' and method 'onViewClicked'");
        target.mTvPaperInvoice = finder.castView(view, R.id.tv_paper_invoice, "field 'mTvPaperInvoice'", TextView.class);
        view2131755442 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvShowDescribe = finder.findRequiredViewAsType(source, R.id.tv_show_describe, "field 'mTvShowDescribe'", TextView.class);
        target.mLlInvoiceType = finder.findRequiredViewAsType(source, R.id.ll_invoice_type, "field 'mLlInvoiceType'", LinearLayout.class);
        target.mTvLookUpTheType = finder.findRequiredViewAsType(source, R.id.tv_look_up_the_type, "field 'mTvLookUpTheType'", TextView.class);
        // Radio buttons get a plain click listener here; toggling their checked state is left to
        // the widget itself.
        view = finder.findRequiredView(source, R.id.rb_personal_unit, "field 'mRbPersonalUnit' and method 'onViewClicked'");
        target.mRbPersonalUnit = finder.castView(view, R.id.rb_personal_unit, "field 'mRbPersonalUnit'", RadioButton.class);
        view2131755445 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_enterprise, "field 'mRbEnterprise' and method 'onViewClicked'");
        target.mRbEnterprise = finder.castView(view, R.id.rb_enterprise, "field 'mRbEnterprise'", RadioButton.class);
        view2131755446 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvInvoiceLookUp = finder.findRequiredViewAsType(source, R.id.tv_invoice_look_up, "field 'mTvInvoiceLookUp'", TextView.class);
        target.mTvLookUpName = finder.findRequiredViewAsType(source, R.id.tv_look_up_name, "field 'mTvLookUpName'", TextView.class);
        view = finder.findRequiredView(source, R.id.tv_choose, "field 'mTvChoose' and method 'onViewClicked'");
        target.mTvChoose = finder.castView(view, R.id.tv_choose, "field 'mTvChoose'", TextView.class);
        view2131755449 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvDefaultLookUp = finder.findRequiredViewAsType(source, R.id.tv_default_look_up, "field 'mTvDefaultLookUp'", TextView.class);
        view = finder.findRequiredView(source, R.id.rb_default_look_up, "field 'mRbDefaultLookUp' and method 'onViewClicked'");
        target.mRbDefaultLookUp = finder.castView(view, R.id.rb_default_look_up, "field 'mRbDefaultLookUp'", RadioButton.class);
        view2131755451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_commit_apply, "field 'mTvCommitApply' and method 'onViewClicked'");
        target.mTvCommitApply = finder.castView(view, R.id.tv_commit_apply, "field 'mTvCommitApply'", TextView.class);
        view2131755452 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound last; the fragment's initView relies on this field being set once the constructor
        // returns.
        target.mTvCustomerTitle = finder.findRequiredViewAsType(source, R.id.tv_customer_title, "field 'mTvCustomerTitle'", TextView.class);
    }

    /**
     * Clears the fragment fields first, then removes listeners through this object's own view
     * fields, which still hold the views, and finally drops the target.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws, so each bind must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvArrowWriteReturn = null;
        target.mLlApplyMakeInvoiceHeader = null;
        target.mIvGoodsImg = null;
        target.mTvOrderNo = null;
        target.mTvGoodsPrice = null;
        target.mLlOrderNo = null;
        target.mTvElectronicInvoice = null;
        target.mTvPaperInvoice = null;
        target.mTvShowDescribe = null;
        target.mLlInvoiceType = null;
        target.mTvLookUpTheType = null;
        target.mRbPersonalUnit = null;
        target.mRbEnterprise = null;
        target.mTvInvoiceLookUp = null;
        target.mTvLookUpName = null;
        target.mTvChoose = null;
        target.mTvDefaultLookUp = null;
        target.mRbDefaultLookUp = null;
        target.mTvCommitApply = null;
        target.mTvCustomerTitle = null;

        // Removing the listener breaks the link from the view back to the fragment through the
        // forwarding listener.
        view2131755808.setOnClickListener(null);
        view2131755808 = null;

        view2131755441.setOnClickListener(null);
        view2131755441 = null;

        view2131755442.setOnClickListener(null);
        view2131755442 = null;

        view2131755445.setOnClickListener(null);
        view2131755445 = null;

        view2131755446.setOnClickListener(null);
        view2131755446 = null;

        view2131755449.setOnClickListener(null);
        view2131755449 = null;

        view2131755451.setOnClickListener(null);
        view2131755451 = null;

        view2131755452.setOnClickListener(null);
        view2131755452 = null;


        // Set last so the guard above trips only after a complete unbind.
        this.target = null;
    }
}
