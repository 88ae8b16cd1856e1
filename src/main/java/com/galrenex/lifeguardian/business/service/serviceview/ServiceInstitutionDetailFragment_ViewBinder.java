/*
 * Hands the Finder and source to a new ServiceInstitutionDetailFragment_ViewBinding, whose
 * constructor binds the views, and returns it as the Unbinder.
 */
package com.galrenex.lifeguardian.business.service.serviceview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceInstitutionDetailFragment_ViewBinder implements ViewBinder<ServiceInstitutionDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, ServiceInstitutionDetailFragment target, Object source) {
    return new ServiceInstitutionDetailFragment_ViewBinding<>(target, finder, source);
  }
}
