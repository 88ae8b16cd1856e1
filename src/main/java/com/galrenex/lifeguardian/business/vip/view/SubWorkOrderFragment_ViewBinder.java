/*
 * ButterKnife entry point for SubWorkOrderFragment: bind returns a
 * SubWorkOrderFragment_ViewBinding for the target, which serves as the Unbinder for those
 * bindings.
 */
package com.galrenex.lifeguardian.business.vip.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubWorkOrderFragment_ViewBinder implements ViewBinder<SubWorkOrderFragment> {
  @Override
  public Unbinder bind(Finder finder, SubWorkOrderFragment target, Object source) {
    return new SubWorkOrderFragment_ViewBinding<>(target, finder, source);
  }
}
