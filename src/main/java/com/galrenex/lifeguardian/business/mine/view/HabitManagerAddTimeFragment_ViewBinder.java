/*
 * Hooks HabitManagerAddTimeFragment into ButterKnife: bind creates a
 * HabitManagerAddTimeFragment_ViewBinding, whose Unbinder later clears those bindings.
 */
package com.galrenex.lifeguardian.business.mine.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HabitManagerAddTimeFragment_ViewBinder implements ViewBinder<HabitManagerAddTimeFragment> {
  @Override
  public Unbinder bind(Finder finder, final HabitManagerAddTimeFragment target, Object source) {
    return new HabitManagerAddTimeFragment_ViewBinding<>(target, finder, source);
  }
}
