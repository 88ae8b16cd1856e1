/*
 * Creates a LoginFragment_ViewBinding for a LoginFragment and returns it as the Unbinder that
 * later clears its views.
 */
package com.galrenex.lifeguardian.business.login.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginFragment_ViewBinder implements ViewBinder<LoginFragment> {
  @Override public Unbinder bind(Finder finder, LoginFragment target, Object source) {
    return new LoginFragment_ViewBinding<>(target, finder, source);
  }
}
