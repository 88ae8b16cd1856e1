/*
 * Creates a SerPackageDetailFragment_ViewBinding for the given fragment and returns it as the
 * Unbinder that later clears its views.
 */
package com.galrenex.lifeguardian.business.vip.view.compackage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SerPackageDetailFragment_ViewBinder implements ViewBinder<SerPackageDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, SerPackageDetailFragment target, Object source) {
    return new SerPackageDetailFragment_ViewBinding<>(target, finder, source);
  }
}
