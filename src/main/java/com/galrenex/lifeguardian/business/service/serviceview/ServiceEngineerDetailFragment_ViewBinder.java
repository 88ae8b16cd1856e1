/*
 * Supplies ButterKnife's ViewBinder for ServiceEngineerDetailFragment: bind wraps target, finder
 * and source in a new ServiceEngineerDetailFragment_ViewBinding and returns it as the Unbinder.
 */
package com.galrenex.lifeguardian.business.service.serviceview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceEngineerDetailFragment_ViewBinder implements ViewBinder<ServiceEngineerDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, ServiceEngineerDetailFragment target, Object source) {
    return new ServiceEngineerDetailFragment_ViewBinding<>(target, finder, source);
  }
}
