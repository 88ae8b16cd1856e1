/*
 * Binds an EcgMeasureAnalysisFragment to a view source by creating an
 * EcgMeasureAnalysisFragment_ViewBinding, which does the lookups and the later unbinding.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EcgMeasureAnalysisFragment_ViewBinder implements ViewBinder<EcgMeasureAnalysisFragment> {
  @Override
  public Unbinder bind(Finder finder, EcgMeasureAnalysisFragment target, Object source) {
    return new EcgMeasureAnalysisFragment_ViewBinding<>(target, finder, source);
  }
}
