/*
 * Butter Knife entry point for GuideFragment: bind creates a GuideFragment_ViewBinding, which
 * looks up the views in source and is returned as the Unbinder.
 */
package com.galrenex.lifeguardian.business.applauncher.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideFragment_ViewBinder implements ViewBinder<GuideFragment> {
  @Override public Unbinder bind(Finder finder, GuideFragment target, Object source) {
    return new GuideFragment_ViewBinding<>(target, finder, source);
  }
}
