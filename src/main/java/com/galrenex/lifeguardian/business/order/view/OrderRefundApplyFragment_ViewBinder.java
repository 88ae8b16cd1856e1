/*
 * Lets ButterKnife bind an OrderRefundApplyFragment by creating an
 * OrderRefundApplyFragment_ViewBinding for the given finder, target and source.
 */
package com.galrenex.lifeguardian.business.order.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderRefundApplyFragment_ViewBinder implements ViewBinder<OrderRefundApplyFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderRefundApplyFragment target, Object source) {
    return new OrderRefundApplyFragment_ViewBinding<>(target, finder, source);
  }
}
