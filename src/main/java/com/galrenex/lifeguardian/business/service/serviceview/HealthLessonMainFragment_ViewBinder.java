/*
 * ButterKnife binder entry for HealthLessonMainFragment; bind constructs its ViewBinding from the
 * finder, fragment and source and returns it as the Unbinder.
 */
package com.galrenex.lifeguardian.business.service.serviceview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HealthLessonMainFragment_ViewBinder implements ViewBinder<HealthLessonMainFragment> {
  @Override public Unbinder bind(final Finder finder, final HealthLessonMainFragment target,
      Object source) {
    return new HealthLessonMainFragment_ViewBinding<>(target, finder, source);
  }
}
