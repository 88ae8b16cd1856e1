/*
 * ButterKnife entry point for PhysicalComFragment: bind wraps the target, finder and source in a
 * PhysicalComFragment_ViewBinding and returns it as the Unbinder.
 */
package com.galrenex.lifeguardian.business.vip.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhysicalComFragment_ViewBinder implements ViewBinder<PhysicalComFragment> {
  @Override
  public Unbinder bind(Finder finder, PhysicalComFragment target, Object source) {
    return new PhysicalComFragment_ViewBinding<>(target, finder, source);
  }
}
