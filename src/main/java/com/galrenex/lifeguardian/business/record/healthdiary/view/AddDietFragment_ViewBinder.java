/*
 * Creates an AddDietFragment_ViewBinding for the fragment; ButterKnife uses it to fill the
 * fragment's @BindView fields from the given source.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Bindings for {@link AddDietFragment}.
 */
public final class AddDietFragment_ViewBinder implements ViewBinder<AddDietFragment> {
  @Override public Unbinder bind(Finder finder, AddDietFragment target, Object source) {
    return new AddDietFragment_ViewBinding<>(target, finder, source);
  }
}
