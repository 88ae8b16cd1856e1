/*
 * Butter Knife entry point for MineFragment: bind wraps the target, finder and source in a new
 * MineFragment_ViewBinding and returns it as the Unbinder.
 */
package com.galrenex.lifeguardian.business.main.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineFragment_ViewBinder implements ViewBinder<MineFragment> {
  @Override
  public Unbinder bind(Finder finder, MineFragment target, Object source) {
    return new MineFragment_ViewBinding<>(target, finder, source);
  }
}
