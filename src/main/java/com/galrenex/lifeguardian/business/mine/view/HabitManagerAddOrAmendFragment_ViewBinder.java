/*
 * Connects ButterKnife to HabitManagerAddOrAmendFragment: bind returns a
 * HabitManagerAddOrAmendFragment_ViewBinding built from the target, finder and source.
 */
package com.galrenex.lifeguardian.business.mine.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HabitManagerAddOrAmendFragment_ViewBinder implements ViewBinder<HabitManagerAddOrAmendFragment> {
  @Override
  public Unbinder bind(Finder finder, HabitManagerAddOrAmendFragment target, Object source) {
    return new HabitManagerAddOrAmendFragment_ViewBinding<>(target, finder, source);
  }
}
