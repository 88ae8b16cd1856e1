/*
 * Implements ButterKnife's ViewBinder for MedicalDetailFragment by passing the target, finder and
 * source to a new MedicalDetailFragment_ViewBinding.
 */
package com.galrenex.lifeguardian.business.record.medical.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MedicalDetailFragment_ViewBinder implements ViewBinder<MedicalDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, MedicalDetailFragment target, Object source) {
    return new MedicalDetailFragment_ViewBinding<>(target, finder, source);
  }
}
