/*
 * ButterKnife binder entry for HealthPreserveMuseumFragment; bind constructs its ViewBinding from
 * the finder, fragment and source and returns it as the Unbinder.
 */
package com.galrenex.lifeguardian.business.service.serviceview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HealthPreserveMuseumFragment_ViewBinder implements ViewBinder<HealthPreserveMuseumFragment> {
  @Override public Unbinder bind(final Finder finder, final HealthPreserveMuseumFragment target,
      Object source) {
    return new HealthPreserveMuseumFragment_ViewBinding<>(target, finder, source);
  }
}
