/*
 * Hands ButterKnife a new OrderMainFragment_ViewBinding that wires the fragment's views and
 * clicks.
 */
package com.galrenex.lifeguardian.business.order.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderMainFragment_ViewBinder implements ViewBinder<OrderMainFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderMainFragment target, Object source) {
    return new OrderMainFragment_ViewBinding<>(target, finder, source);
  }
}
