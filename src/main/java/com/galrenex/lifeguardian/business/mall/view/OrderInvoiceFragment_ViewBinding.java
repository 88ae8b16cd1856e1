/*
 * Binds the views of an OrderInvoiceFragment layout to the fragment's fields and later releases
 * them. The constructor looks up each required view in source through the Finder, casts it to the
 * field's type and stores it on the target. Four clickable views are also kept in private fields
 * and given listeners that all forward to target.onViewClicked. unbind may run only once after
 * construction: it nulls every target field, detaches the four listeners and drops the target, so
 * a second call throws.
 */
package com.galrenex.lifeguardian.business.mall.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class OrderInvoiceFragment_ViewBinding<T extends OrderInvoiceFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind and is null afterwards, which is how unbind detects a
   * repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the three view fields
   * below serve the same purpose.
   */
  private View ivArrowWriteReturnView;

  private View tvCopyOrderNoView;

  private View tvContactCustomerServiceView;

  private View tvAlterApplyView;

  public OrderInvoiceFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source, and the description string names
    // the field and method in that error. The view is fetched untyped first because it is both
    // cast into a field and given a listener.
    view = finder.findRequiredView(source, R.id.iv_arrow_write_return, "field 'mIvArrowWriteReturn' and method 'onViewClicked'");
    target.mIvArrowWriteReturn = finder.castView(view, R.id.iv_arrow_write_return, "field 'mIvArrowWriteReturn'", ImageView.class);
    ivArrowWriteReturnView = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick, and passing
    // the clicked view on lets one fragment handler tell the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one step.
    target.mOrderInvoiceHeader = finder.findRequiredViewAsType(source, R.id.order_invoice_header, "field 'mOrderInvoiceHeader'", LinearLayout.class);
    target.mLlInvoiceApplyState = finder.findRequiredViewAsType(source, R.id.ll_invoice_apply_state, "field 'mLlInvoiceApplyState'", LinearLayout.class);
    target.mTvApplyStateDetail = finder.findRequiredViewAsType(source, R.id.tv_apply_state_detail, "field 'mTvApplyStateDetail'", TextView.class);
    // mViewLine is a plain View, so no cast type is requested.
    target.mViewLine = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mTvOrderNo = finder.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_copy_order_no, "field 'mTvCopyOrderNo' and method 'onViewClicked'");
    target.mTvCopyOrderNo = finder.castView(view, R.id.tv_copy_order_no, "field 'mTvCopyOrderNo'", TextView.class);
    tvCopyOrderNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlInvoiceOrderNo = finder.findRequiredViewAsType(source, R.id.rl_invoice_order_no, "field 'mRlInvoiceOrderNo'", RelativeLayout.class);
    target.mTvInvoiceTitle = finder.findRequiredViewAsType(source, R.id.tv_invoice_title, "field 'mTvInvoiceTitle'", TextView.class);
    target.mTvInvoicePrice = finder.findRequiredViewAsType(source, R.id.tv_invoice_price, "field 'mTvInvoicePrice'", TextView.class);
    target.mTvInvoiceApplyTime = finder.findRequiredViewAsType(source, R.id.tv_invoice_apply_time, "field 'mTvInvoiceApplyTime'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_contact_customer_service, "field 'mTvContactCustomerService' and method 'onViewClicked'");
    target.mTvContactCustomerService = finder.castView(view, R.id.tv_contact_customer_service, "field 'mTvContactCustomerService'", TextView.class);
    tvContactCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_alter_apply, "field 'mTvAlterApply' and method 'onViewClicked'");
    target.mTvAlterApply = finder.castView(view, R.id.tv_alter_apply, "field 'mTvAlterApply'", TextView.class);
    tvAlterApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCustomerTitle = finder.findRequiredViewAsType(source, R.id.tv_customer_title, "field 'mTvCustomerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvArrowWriteReturn = null;
    target.mOrderInvoiceHeader = null;
    target.mLlInvoiceApplyState = null;
    target.mTvApplyStateDetail = null;
    target.mViewLine = null;
    target.mTvOrderNo = null;
    target.mTvCopyOrderNo = null;
    target.mRlInvoiceOrderNo = null;
    target.mTvInvoiceTitle = null;
    target.mTvInvoicePrice = null;
    target.mTvInvoiceApplyTime = null;
    target.mTvContactCustomerService = null;
    target.mTvAlterApply = null;
    target.mTvCustomerTitle = null;

    // Listeners are removed through the saved view references, because the matching target fields
    // were just set to null above.
    ivArrowWriteReturnView.setOnClickListener(null);
    ivArrowWriteReturnView = null;
    tvCopyOrderNoView.setOnClickListener(null);
    tvCopyOrderNoView = null;
    tvContactCustomerServiceView.setOnClickListener(null);
    tvContactCustomerServiceView = null;
    tvAlterApplyView.setOnClickListener(null);
    tvAlterApplyView = null;

    // Clearing target last marks this binding as spent for the check at the top.
    this.target = null;
  }
}
