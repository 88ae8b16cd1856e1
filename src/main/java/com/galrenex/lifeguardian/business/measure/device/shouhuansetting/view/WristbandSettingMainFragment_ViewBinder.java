/*
 * Binder that ButterKnife calls for WristbandSettingMainFragment; bind builds a
 * WristbandSettingMainFragment_ViewBinding for the given target, finder and view source.
 */
package com.galrenex.lifeguardian.business.measure.device.shouhuansetting.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WristbandSettingMainFragment_ViewBinder implements ViewBinder<WristbandSettingMainFragment> {
  @Override
  public Unbinder bind(Finder finder, WristbandSettingMainFragment target, Object source) {
    return new WristbandSettingMainFragment_ViewBinding<>(target, finder, source);
  }
}
