/*
 * Gives ButterKnife its entry point for this fragment: bind creates the binding object, which
 * looks up the views and wires the clicks, and returns it as the Unbinder.
 */
package com.galrenex.lifeguardian.business.order.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class Order_Serve_Advisory_DetailFragment_ViewBinder implements ViewBinder<Order_Serve_Advisory_DetailFragment> {
  @Override public Unbinder bind(Finder finder, Order_Serve_Advisory_DetailFragment target,
      Object source) {
    return new Order_Serve_Advisory_DetailFragment_ViewBinding<>(target, finder, source);
  }
}
