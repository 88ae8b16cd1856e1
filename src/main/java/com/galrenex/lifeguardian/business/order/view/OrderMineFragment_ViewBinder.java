/*
 * Lets ButterKnife bind an OrderMineFragment by creating its view binding from the given finder
 * and source; the returned Unbinder releases it.
 */
package com.galrenex.lifeguardian.business.order.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderMineFragment_ViewBinder implements ViewBinder<OrderMineFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderMineFragment target, Object source) {
    return new OrderMineFragment_ViewBinding<>(target, finder, source);
  }
}
