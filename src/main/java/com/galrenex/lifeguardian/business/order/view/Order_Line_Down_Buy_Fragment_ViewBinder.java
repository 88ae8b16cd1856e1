/*
 * Gives ButterKnife the binder for Order_Line_Down_Buy_Fragment: bind creates the ViewBinding that
 * fills the fragment's fields and returns it as the Unbinder.
 */
package com.galrenex.lifeguardian.business.order.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Order_Line_Down_Buy_Fragment_ViewBinder implements ViewBinder<Order_Line_Down_Buy_Fragment> {
  @Override public Unbinder bind(Finder finder, Order_Line_Down_Buy_Fragment target, Object source) {
    return new Order_Line_Down_Buy_Fragment_ViewBinding<>(target, finder, source);
  }
}
