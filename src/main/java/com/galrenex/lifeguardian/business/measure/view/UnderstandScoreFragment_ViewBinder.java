/*
 * Binds an UnderstandScoreFragment by creating the matching ViewBinding, whose constructor does
 * every view lookup, and returns it for later unbinding.
 */
package com.galrenex.lifeguardian.business.measure.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnderstandScoreFragment_ViewBinder implements ViewBinder<UnderstandScoreFragment> {
  @Override
  public Unbinder bind(Finder finder, UnderstandScoreFragment target, Object source) {
    return new UnderstandScoreFragment_ViewBinding<>(target, finder, source);
  }
}
