/*
 * Supplies ButterKnife with a factory that creates a DailyAnalysisFragment_ViewBinding for a given
 * fragment, finder and view source.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DailyAnalysisFragment_ViewBinder implements ViewBinder<DailyAnalysisFragment> {
  @Override
  public Unbinder bind(Finder finder, DailyAnalysisFragment target, Object source) {
    return new DailyAnalysisFragment_ViewBinding<>(target, finder, source);
  }
}
