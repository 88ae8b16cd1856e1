/*
 * Creates the RegisterFragment_ViewBinding that fills the fragment's bound fields and click
 * handlers from the given source.
 */
package com.galrenex.lifeguardian.business.regist.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterFragment_ViewBinder implements ViewBinder<RegisterFragment> {
  @Override public Unbinder bind(Finder finder, RegisterFragment target, Object source) {
    return new RegisterFragment_ViewBinding<>(target, finder, source);
  }
}
