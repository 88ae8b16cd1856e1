/*
 * Creates the binding object that fills the offline-evaluation fragment's view fields from the
 * given source through the finder, and returns it as the Unbinder that later clears them.
 */
package com.galrenex.lifeguardian.business.order.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Evaluate_OrderLineDownFragment_ViewBinder implements ViewBinder<Evaluate_OrderLineDownFragment> {
  @Override
  public Unbinder bind(Finder finder, Evaluate_OrderLineDownFragment target, Object source) {
    return new Evaluate_OrderLineDownFragment_ViewBinding<>(target, finder, source);
  }
}
