/*
 * Creates an Order_Line_Down_detailFragment_ViewBinding for the fragment, passing finder and
 * source through; the returned Unbinder clears those bindings.
 */
package com.galrenex.lifeguardian.business.order.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Order_Line_Down_detailFragment_ViewBinder implements ViewBinder<Order_Line_Down_detailFragment> {
  @Override
  public Unbinder bind(Finder finder,  Order_Line_Down_detailFragment target, Object source) {
    return new Order_Line_Down_detailFragment_ViewBinding<>(target, finder, source);
  }
}
