/*
 * Serves as ButterKnife's factory for the time-select dialog: each bind call wraps the target,
 * finder and source in a new HabitManagerTimeSelectDialog_ViewBinding and returns it as the
 * Unbinder.
 */
package com.galrenex.lifeguardian.business.mine.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HabitManagerTimeSelectDialog_ViewBinder implements ViewBinder<HabitManagerTimeSelectDialog> {
  @Override
  public Unbinder bind(final Finder finder, final HabitManagerTimeSelectDialog target, Object source) {
    return new HabitManagerTimeSelectDialog_ViewBinding<>(target, finder, source);
  }
}
