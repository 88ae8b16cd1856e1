/*
 * Factory behind ButterKnife's ViewBinder contract for HealthConsultFragment: each bind call
 * returns a new HealthConsultFragment_ViewBinding built from the given finder, target and source.
 */
package com.galrenex.lifeguardian.business.service.serviceview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HealthConsultFragment_ViewBinder implements ViewBinder<HealthConsultFragment> {
  @Override public Unbinder bind(Finder finder, HealthConsultFragment target, Object source) {
    return new HealthConsultFragment_ViewBinding<>(target, finder, source);
  }
}
