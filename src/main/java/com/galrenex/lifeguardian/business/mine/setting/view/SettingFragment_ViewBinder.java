/*
 * Supplies ButterKnife with the binding for SettingFragment by wrapping the target, finder and
 * source in a SettingFragment_ViewBinding.
 */
package com.galrenex.lifeguardian.business.mine.setting.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingFragment_ViewBinder implements ViewBinder<SettingFragment> {
  @Override
  public Unbinder bind(Finder finder, SettingFragment target, Object source) {
    return new SettingFragment_ViewBinding<>(target, finder, source);
  }
}
