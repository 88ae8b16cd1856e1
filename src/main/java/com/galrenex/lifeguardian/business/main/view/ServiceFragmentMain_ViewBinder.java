/*
 * Creates a ServiceFragmentMain_ViewBinding, whose constructor does all view lookups and listener
 * wiring, and returns it as the Unbinder that later releases them.
 */
package com.galrenex.lifeguardian.business.main.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceFragmentMain_ViewBinder implements ViewBinder<ServiceFragmentMain> {
  @Override
  public Unbinder bind(Finder finder, final ServiceFragmentMain target, Object source) {
    return new ServiceFragmentMain_ViewBinding<>(target, finder, source);
  }
}
