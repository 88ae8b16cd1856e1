/*
 * Gives ButterKnife a factory that, for a DeviceHistoryBaseFragment target, creates the binding
 * that fills its annotated view fields.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeviceHistoryBaseFragment_ViewBinder implements ViewBinder<DeviceHistoryBaseFragment> {
  @Override public Unbinder bind(Finder finder, DeviceHistoryBaseFragment target, Object source) {
    return new DeviceHistoryBaseFragment_ViewBinding<>(target, finder, source);
  }
}
