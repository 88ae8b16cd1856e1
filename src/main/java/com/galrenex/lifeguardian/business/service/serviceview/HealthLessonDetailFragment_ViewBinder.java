/*
 * ButterKnife binder entry for HealthLessonDetailFragment: bind builds a
 * HealthLessonDetailFragment_ViewBinding over the given source and returns it as the Unbinder.
 */
package com.galrenex.lifeguardian.business.service.serviceview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HealthLessonDetailFragment_ViewBinder implements ViewBinder<HealthLessonDetailFragment> {
  @Override public Unbinder bind(final Finder finder, final HealthLessonDetailFragment target,
      Object source) {
    return new HealthLessonDetailFragment_ViewBinding<>(target, finder, source);
  }
}
