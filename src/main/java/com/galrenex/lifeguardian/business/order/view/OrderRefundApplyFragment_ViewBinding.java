/*
 * Binds the refund form's three views into the fragment's fields and routes refund button clicks
 * to onViewClicked; unbind undoes both.
 */
package com.galrenex.lifeguardian.business.order.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class OrderRefundApplyFragment_ViewBinding<T extends OrderRefundApplyFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View btnRefundView;

  public OrderRefundApplyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails here instead of leaving
    // a null field.
    target.tvServeContent = finder.findRequiredViewAsType(source, R.id.tv_serveContent, "field 'tvServeContent'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rcyRefundReason = finder.findRequiredViewAsType(source, R.id.rcy_refund_reason, "field 'rcyRefundReason'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_refund, "method 'onViewClicked'");
    btnRefundView = view;
    // The debouncing listener ignores further clicks that arrive before the first one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvServeContent = null;
    target.tvMoney = null;
    target.rcyRefundReason = null;

    btnRefundView.setOnClickListener(null);
    btnRefundView = null;

    this.target = null;
  }
}
