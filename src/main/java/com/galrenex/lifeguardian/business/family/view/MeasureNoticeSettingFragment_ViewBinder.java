/*
 * Gives ButterKnife the binding for MeasureNoticeSettingFragment's view fields by passing target,
 * finder and source straight to MeasureNoticeSettingFragment_ViewBinding.
 */
package com.galrenex.lifeguardian.business.family.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeasureNoticeSettingFragment_ViewBinder implements ViewBinder<MeasureNoticeSettingFragment> {
  @Override
  public Unbinder bind(Finder finder, MeasureNoticeSettingFragment target, Object source) {
    return new MeasureNoticeSettingFragment_ViewBinding<>(target, finder, source);
  }
}
