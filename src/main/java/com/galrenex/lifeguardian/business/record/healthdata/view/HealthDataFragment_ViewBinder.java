/*
 * Lets ButterKnife bind a HealthDataFragment by creating a HealthDataFragment_ViewBinding that
 * uses finder to look views up in source.
 */
package com.galrenex.lifeguardian.business.record.healthdata.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HealthDataFragment_ViewBinder implements ViewBinder<HealthDataFragment> {
  @Override
  public Unbinder bind(Finder finder, HealthDataFragment target, Object source) {
    return new HealthDataFragment_ViewBinding<>(target, finder, source);
  }
}
