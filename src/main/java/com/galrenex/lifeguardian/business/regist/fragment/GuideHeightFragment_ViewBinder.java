/*
 * ButterKnife's binder for GuideHeightFragment: bind creates a GuideHeightFragment_ViewBinding,
 * which fills the fields, and returns it as the Unbinder.
 */
package com.galrenex.lifeguardian.business.regist.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideHeightFragment_ViewBinder
    implements ViewBinder<GuideHeightFragment> {
  @Override public Unbinder bind(Finder finder, GuideHeightFragment target, Object source) {
    return new GuideHeightFragment_ViewBinding<>(target, finder, source);
  }
}
