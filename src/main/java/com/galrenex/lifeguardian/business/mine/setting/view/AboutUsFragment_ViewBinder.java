/*
 * Supplies ButterKnife with the binding for AboutUsFragment by wrapping the target, finder and
 * source in an AboutUsFragment_ViewBinding.
 */
package com.galrenex.lifeguardian.business.mine.setting.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutUsFragment_ViewBinder implements ViewBinder<AboutUsFragment> {
  @Override
  public Unbinder bind(Finder finder, AboutUsFragment target, Object source) {
    return new AboutUsFragment_ViewBinding<>(target, finder, source);
  }
}
