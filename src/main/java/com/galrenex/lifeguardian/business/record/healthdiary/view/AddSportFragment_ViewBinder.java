/*
 * Supplies ButterKnife with a factory that creates an AddSportFragment_ViewBinding for a given
 * fragment, finder and view source.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddSportFragment_ViewBinder implements ViewBinder<AddSportFragment> {
  @Override
  public Unbinder bind(Finder finder, AddSportFragment target, Object source) {
    return new AddSportFragment_ViewBinding<>(target, finder, source);
  }
}
