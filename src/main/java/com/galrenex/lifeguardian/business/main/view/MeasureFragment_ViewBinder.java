/*
 * Gives ButterKnife a binder for MeasureFragment: each bind call builds a new
 * MeasureFragment_ViewBinding from the target, finder and source.
 */
package com.galrenex.lifeguardian.business.main.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeasureFragment_ViewBinder implements ViewBinder<MeasureFragment> {
  @Override
  public Unbinder bind(Finder finder, MeasureFragment target, Object source) {
    return new MeasureFragment_ViewBinding<>(target, finder, source);
  }
}
