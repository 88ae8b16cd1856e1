/*
 * ButterKnife entry point for SearchDoctorFragment: bind builds a SearchDoctorFragment_ViewBinding
 * for the target and returns it as the Unbinder.
 */
package com.galrenex.lifeguardian.business.vip.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchDoctorFragment_ViewBinder implements ViewBinder<SearchDoctorFragment> {
  @Override
  public Unbinder bind(Finder finder, SearchDoctorFragment target, Object source) {
    return new SearchDoctorFragment_ViewBinding<>(target, finder, source);
  }
}
