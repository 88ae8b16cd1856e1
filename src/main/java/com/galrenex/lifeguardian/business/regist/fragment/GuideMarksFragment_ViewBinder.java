/*
 * ButterKnife's binder for GuideMarksFragment: bind creates a GuideMarksFragment_ViewBinding and
 * returns it as the Unbinder.
 */
package com.galrenex.lifeguardian.business.regist.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideMarksFragment_ViewBinder
    implements ViewBinder<GuideMarksFragment> {
  @Override public Unbinder bind(Finder finder, GuideMarksFragment target, Object source) {
    return new GuideMarksFragment_ViewBinding<>(target, finder, source);
  }
}
