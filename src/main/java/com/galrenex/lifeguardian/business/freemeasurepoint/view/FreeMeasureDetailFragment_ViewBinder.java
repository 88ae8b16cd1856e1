/*
 * Binder entry point for FreeMeasureDetailFragment in the view binding library. bind creates the
 * matching _ViewBinding, which fills the fragment's view fields and attaches its click handlers,
 * and returns it as the Unbinder that undoes both.
 */
package com.galrenex.lifeguardian.business.freemeasurepoint.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FreeMeasureDetailFragment_ViewBinder implements ViewBinder<com.galrenex.lifeguardian.business.freemeasurepoint.view.FreeMeasureDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, com.galrenex.lifeguardian.business.freemeasurepoint.view.FreeMeasureDetailFragment target, Object source) {
    return new com.galrenex.lifeguardian.business.freemeasurepoint.view.FreeMeasureDetailFragment_ViewBinding<>(target, finder, source);
  }
}
