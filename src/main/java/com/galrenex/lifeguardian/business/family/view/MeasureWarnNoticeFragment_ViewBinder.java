/*
 * ButterKnife entry point for MeasureWarnNoticeFragment: bind creates a
 * MeasureWarnNoticeFragment_ViewBinding that fills the fragment's annotated view fields from
 * source and returns it as the Unbinder.
 */
package com.galrenex.lifeguardian.business.family.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeasureWarnNoticeFragment_ViewBinder implements ViewBinder<MeasureWarnNoticeFragment> {
  @Override
  public Unbinder bind(Finder finder, MeasureWarnNoticeFragment target, Object source) {
    return new MeasureWarnNoticeFragment_ViewBinding<>(target, finder, source);
  }
}
