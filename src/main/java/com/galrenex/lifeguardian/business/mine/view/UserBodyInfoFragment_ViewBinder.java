/*
 * Butter Knife entry point for UserBodyInfoFragment: bind builds the binding that fills the
 * fragment's fourteen row views and returns it for later unbinding.
 */
package com.galrenex.lifeguardian.business.mine.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserBodyInfoFragment_ViewBinder implements ViewBinder<UserBodyInfoFragment> {
  @Override
  public Unbinder bind(Finder finder, UserBodyInfoFragment target, Object source) {
    return new UserBodyInfoFragment_ViewBinding<>(target, finder, source);
  }
}
