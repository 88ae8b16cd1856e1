/*
 * Butter Knife binder that builds a ManualBaseFragment_ViewBinding to attach a
 * ManualBaseFragment's views from the given source.
 */
package com.galrenex.lifeguardian.business.measure.device.manualentry;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ManualBaseFragment_ViewBinder implements ViewBinder<ManualBaseFragment> {
  @Override
  public Unbinder bind(Finder finder, ManualBaseFragment target, Object source) {
    return new ManualBaseFragment_ViewBinding<>(target, finder, source);
  }
}
