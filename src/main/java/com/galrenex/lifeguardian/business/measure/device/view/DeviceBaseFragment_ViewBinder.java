/*
 * Lets the view-binding library bind a DeviceBaseFragment by creating its binding, which the
 * caller keeps as the Unbinder that later clears those views.
 */
package com.galrenex.lifeguardian.business.measure.device.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeviceBaseFragment_ViewBinder implements ViewBinder<DeviceBaseFragment> {
  @Override
  public Unbinder bind(Finder finder, DeviceBaseFragment target, Object source) {
    return new DeviceBaseFragment_ViewBinding<>(target, finder, source);
  }
}
