/*
 * Tells ButterKnife how to bind the fragment's views by creating the matching ViewBinding for a
 * target and a source.
 */
package com.galrenex.lifeguardian.business.record.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhysicalExam_MedicalCourse_AddModifyBaseFragment_ViewBinder implements ViewBinder<PhysicalExam_MedicalCourse_AddModifyBaseFragment> {
  @Override
  public Unbinder bind(Finder finder, PhysicalExam_MedicalCourse_AddModifyBaseFragment target, Object source) {
    return new PhysicalExam_MedicalCourse_AddModifyBaseFragment_ViewBinding<>(target, finder, source);
  }
}
