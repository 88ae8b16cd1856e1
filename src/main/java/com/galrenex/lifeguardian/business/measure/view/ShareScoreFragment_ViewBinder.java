/*
 * Butter Knife binder for ShareScoreFragment: bind hands the finder, fragment and source to a new
 * ShareScoreFragment_ViewBinding and returns it as the Unbinder for those bindings.
 */
package com.galrenex.lifeguardian.business.measure.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareScoreFragment_ViewBinder
    implements ViewBinder<com.galrenex.lifeguardian.business.measure.view.ShareScoreFragment> {
  @Override
  public Unbinder bind(final Finder finder,
      final com.galrenex.lifeguardian.business.measure.view.ShareScoreFragment target, Object source) {
    return new ShareScoreFragment_ViewBinding<>(target, finder, source);
  }
}
