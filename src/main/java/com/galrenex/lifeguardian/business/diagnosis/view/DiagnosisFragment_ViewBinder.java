/*
 * Implements ButterKnife's ViewBinder for DiagnosisFragment. bind wraps the target, finder and
 * source in a DiagnosisFragment_ViewBinding and returns it as the Unbinder.
 */
package com.galrenex.lifeguardian.business.diagnosis.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiagnosisFragment_ViewBinder implements ViewBinder<DiagnosisFragment> {
  @Override public Unbinder bind(Finder finder, DiagnosisFragment target, Object source) {
    return new DiagnosisFragment_ViewBinding<>(target, finder, source);
  }
}
