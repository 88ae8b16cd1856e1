/*
 * Adapts ForgetPwdFragment to ButterKnife's ViewBinder by returning a new
 * ForgetPwdFragment_ViewBinding that binds the target against the given source.
 */
package com.galrenex.lifeguardian.business.login.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPwdFragment_ViewBinder implements ViewBinder<ForgetPwdFragment> {
  @Override public Unbinder bind(Finder finder, ForgetPwdFragment target, Object source) {
    return new ForgetPwdFragment_ViewBinding<>(target, finder, source);
  }
}
