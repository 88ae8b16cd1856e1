/*
 * Butter Knife binder that wraps finder, ScanFragment and source in a new
 * ScanFragment_ViewBinding, returned as the Unbinder.
 */
package com.galrenex.lifeguardian.business.measure.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScanFragment_ViewBinder implements ViewBinder<ScanFragment> {

  @Override
  public Unbinder bind(final Finder finder, final ScanFragment target, Object source) {
    return new ScanFragment_ViewBinding<>(target, finder, source);
  }
}
