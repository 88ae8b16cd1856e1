/*
 * Connects ButterKnife's bind call to this fragment: bind creates an
 * OrderRefundProcessFragment_ViewBinding, which looks up and assigns the fragment's view fields
 * from the given source.
 */
package com.galrenex.lifeguardian.business.order.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderRefundProcessFragment_ViewBinder implements ViewBinder<OrderRefundProcessFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderRefundProcessFragment target, Object source) {
    return new OrderRefundProcessFragment_ViewBinding<>(target, finder, source);
  }
}
