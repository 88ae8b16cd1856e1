/*
 * ButterKnife binder for MallFragment: each bind call returns a new MallFragment_ViewBinding for
 * the given target, finder and source.
 */
package com.galrenex.lifeguardian.business.main.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallFragment_ViewBinder implements ViewBinder<MallFragment> {
  @Override public Unbinder bind(Finder finder, MallFragment target, Object source) {
    return new MallFragment_ViewBinding<>(target, finder, source);
  }
}
