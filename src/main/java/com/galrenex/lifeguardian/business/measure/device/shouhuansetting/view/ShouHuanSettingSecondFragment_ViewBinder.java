/*
 * Lets ButterKnife bind the edit fragment by building a ShouHuanSettingSecondFragment_ViewBinding
 * for the given target and source.
 */
package com.galrenex.lifeguardian.business.measure.device.shouhuansetting.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShouHuanSettingSecondFragment_ViewBinder implements ViewBinder<ShouHuanSettingSecondFragment> {
  @Override
  public Unbinder bind(Finder finder, ShouHuanSettingSecondFragment target, Object source) {
    return new ShouHuanSettingSecondFragment_ViewBinding<>(target, finder, source);
  }
}
