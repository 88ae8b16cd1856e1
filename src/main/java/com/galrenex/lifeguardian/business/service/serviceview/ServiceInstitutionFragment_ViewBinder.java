/*
 * Returns a new ServiceInstitutionFragment_ViewBinding for the target and source, which binds its
 * views and serves as the Unbinder.
 */
package com.galrenex.lifeguardian.business.service.serviceview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceInstitutionFragment_ViewBinder implements ViewBinder<ServiceInstitutionFragment> {
  @Override
  public Unbinder bind(Finder finder, ServiceInstitutionFragment target, Object source) {
    return new ServiceInstitutionFragment_ViewBinding<>(target, finder, source);
  }
}
