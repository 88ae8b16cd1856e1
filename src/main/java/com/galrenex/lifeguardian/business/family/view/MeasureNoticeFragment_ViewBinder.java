/*
 * ButterKnife entry point: bind creates a MeasureNoticeFragment_ViewBinding that fills the
 * fragment's views from source and returns it as the Unbinder.
 */
package com.galrenex.lifeguardian.business.family.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeasureNoticeFragment_ViewBinder implements ViewBinder<MeasureNoticeFragment> {
  @Override
  public Unbinder bind(Finder finder, MeasureNoticeFragment target, Object source) {
    return new MeasureNoticeFragment_ViewBinding<>(target, finder, source);
  }
}
