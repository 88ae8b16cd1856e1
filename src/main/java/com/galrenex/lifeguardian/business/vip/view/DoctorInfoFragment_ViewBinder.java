/*
 * Lets ButterKnife create a DoctorInfoFragment_ViewBinding for a fragment; the returned Unbinder
 * is what later clears those bindings.
 */
package com.galrenex.lifeguardian.business.vip.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DoctorInfoFragment_ViewBinder implements ViewBinder<DoctorInfoFragment> {
  @Override public Unbinder bind(Finder finder, DoctorInfoFragment target, Object source) {
    return new DoctorInfoFragment_ViewBinding<>(target, finder, source);
  }
}
