/*
 * ButterKnife's binder for GuideSexFragment: bind creates the GuideSexFragment_ViewBinding and
 * returns it as the Unbinder.
 */
package com.galrenex.lifeguardian.business.regist.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideSexFragment_ViewBinder
    implements ViewBinder<GuideSexFragment> {
  @Override public Unbinder bind(Finder finder, GuideSexFragment target, Object source) {
    return new GuideSexFragment_ViewBinding<>(target, finder, source);
  }
}
