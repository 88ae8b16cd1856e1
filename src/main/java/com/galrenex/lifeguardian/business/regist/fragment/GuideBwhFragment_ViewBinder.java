package com.galrenex.lifeguardian.business.regist.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Factory for GuideBwhFragment_ViewBinding. The returned Unbinder holds the fragment until it is
 * unbound.
 */
public final class GuideBwhFragment_ViewBinder implements ViewBinder<GuideBwhFragment> {
  @Override public Unbinder bind(Finder finder, GuideBwhFragment target, Object source) {
    return new GuideBwhFragment_ViewBinding<>(target, finder, source);
  }
}
