/*
 * Factory for DoctorAppointmentFragment: bind builds a DoctorAppointmentFragment_ViewBinding from
 * the target, finder and source and returns it as the Unbinder.
 */
package com.galrenex.lifeguardian.business.vip.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class DoctorAppointmentFragment_ViewBinder implements ViewBinder<DoctorAppointmentFragment> {
  @Override
  public Unbinder bind(Finder finder, DoctorAppointmentFragment target, Object source) {
    return new DoctorAppointmentFragment_ViewBinding<>(target, finder, source);
  }
}
