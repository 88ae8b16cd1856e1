/*
 * Creates the binding object that fills the service-evaluation fragment's four view fields from
 * the source through the finder, and returns it as the Unbinder used to clear them.
 */
package com.galrenex.lifeguardian.business.order.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Evaluate_ServiceAdvisory_Fragment_ViewBinder implements ViewBinder<Evaluate_ServiceAdvisory_Fragment> {
  @Override
  public Unbinder bind(Finder finder, Evaluate_ServiceAdvisory_Fragment target, Object source) {
    return new Evaluate_ServiceAdvisory_Fragment_ViewBinding<>(target, finder, source);
  }
}
