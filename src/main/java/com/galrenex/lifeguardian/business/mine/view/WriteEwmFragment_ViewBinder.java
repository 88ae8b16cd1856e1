/*
 * Butter Knife entry point for WriteEwmFragment: bind creates its view binding and returns it as
 * the Unbinder used to release it.
 */
package com.galrenex.lifeguardian.business.mine.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WriteEwmFragment_ViewBinder implements ViewBinder<WriteEwmFragment> {
  @Override
  public Unbinder bind(Finder finder, WriteEwmFragment target, Object source) {
    return new WriteEwmFragment_ViewBinding<>(target, finder, source);
  }
}
