/*
 * Assigns the fragment's money text view and recycler view from the source on construction, and
 * sets them to null on unbind.
 */
package com.galrenex.lifeguardian.business.order.view;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class OrderRefundProcessFragment_ViewBinding<T extends OrderRefundProcessFragment> implements Unbinder {
  protected T target;

  public OrderRefundProcessFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The field name is passed so that a missing view or a view of another type produces an error
    // naming the field.
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rcyRefundProcess = finder.findRequiredViewAsType(source, R.id.rcyRefundProcess, "field 'rcyRefundProcess'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks this binding as already used, so a second unbind fails rather than
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMoney = null;
    target.rcyRefundProcess = null;

    this.target = null;
  }
}
