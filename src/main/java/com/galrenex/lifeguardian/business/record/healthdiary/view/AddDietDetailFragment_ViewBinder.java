/*
 * Gives ButterKnife a binder for the fragment: bind creates the binding that fills the fragment's
 * view fields from the source.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddDietDetailFragment_ViewBinder implements ViewBinder<AddDietDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, AddDietDetailFragment target, Object source) {
    return new AddDietDetailFragment_ViewBinding<>(target, finder, source);
  }
}
