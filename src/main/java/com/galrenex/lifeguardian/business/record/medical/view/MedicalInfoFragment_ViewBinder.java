/*
 * Hands ButterKnife a MedicalInfoFragment_ViewBinding for the fragment and view source, which does
 * the lookups and the later clearing.
 */
package com.galrenex.lifeguardian.business.record.medical.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MedicalInfoFragment_ViewBinder implements ViewBinder<MedicalInfoFragment> {
  @Override public Unbinder bind(Finder finder, MedicalInfoFragment target, Object source) {
    return new MedicalInfoFragment_ViewBinding<>(target, finder, source);
  }
}
