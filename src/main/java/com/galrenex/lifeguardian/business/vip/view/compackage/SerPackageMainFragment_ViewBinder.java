/*
 * Creates a SerPackageMainFragment_ViewBinding for the fragment and returns it as the Unbinder
 * that clears its views.
 */
package com.galrenex.lifeguardian.business.vip.view.compackage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SerPackageMainFragment_ViewBinder implements ViewBinder<SerPackageMainFragment> {
  @Override
  public Unbinder bind(Finder finder, SerPackageMainFragment target, Object source) {
    return new SerPackageMainFragment_ViewBinding<>(target, finder, source);
  }
}
