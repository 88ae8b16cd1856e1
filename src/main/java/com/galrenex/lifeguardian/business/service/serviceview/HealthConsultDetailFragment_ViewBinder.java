/*
 * Factory behind ButterKnife's ViewBinder contract for HealthConsultDetailFragment: each bind call
 * returns a new HealthConsultDetailFragment_ViewBinding that fills the fragment's bound views.
 */
package com.galrenex.lifeguardian.business.service.serviceview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HealthConsultDetailFragment_ViewBinder implements ViewBinder<HealthConsultDetailFragment> {
  @Override public Unbinder bind(Finder finder, HealthConsultDetailFragment target, Object source) {
    return new HealthConsultDetailFragment_ViewBinding<>(target, finder, source);
  }
}
