/*
 * Butter Knife entry point for UserBaseInfoFragment: bind creates the binding that attaches its
 * click handlers and returns it as the Unbinder.
 */
package com.galrenex.lifeguardian.business.mine.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserBaseInfoFragment_ViewBinder implements ViewBinder<UserBaseInfoFragment> {
  @Override
  public Unbinder bind(Finder finder, UserBaseInfoFragment target, Object source) {
    return new UserBaseInfoFragment_ViewBinding<>(target, finder, source);
  }
}
