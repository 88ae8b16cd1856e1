/*
 * Binder entry for HealthPreserveFragment: bind creates HealthPreserveFragment_ViewBinding for the
 * given finder, target and source and returns it.
 */
package com.galrenex.lifeguardian.business.service.serviceview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HealthPreserveFragment_ViewBinder implements ViewBinder<HealthPreserveFragment> {
  @Override public Unbinder bind(final Finder finder, final HealthPreserveFragment target,
      Object source) {
    return new HealthPreserveFragment_ViewBinding<>(target, finder, source);
  }
}
