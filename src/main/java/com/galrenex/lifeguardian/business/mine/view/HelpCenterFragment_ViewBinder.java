/*
 * Serves as ButterKnife's factory for the help center fragment, building a
 * HelpCenterFragment_ViewBinding from the given target, finder and source.
 */
package com.galrenex.lifeguardian.business.mine.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HelpCenterFragment_ViewBinder implements ViewBinder<HelpCenterFragment> {
  @Override
  public Unbinder bind(final Finder finder, final HelpCenterFragment target, Object source) {
    return new HelpCenterFragment_ViewBinding<>(target, finder, source);
  }
}
