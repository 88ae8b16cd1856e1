/*
 * Connects ButterKnife to VerifyUserNameFragment. bind creates a
 * VerifyUserNameFragment_ViewBinding, which fills the fragment's view fields from source right
 * away.
 */
package com.galrenex.lifeguardian.business.login.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VerifyUserNameFragment_ViewBinder implements ViewBinder<VerifyUserNameFragment> {
  @Override
  public Unbinder bind(final Finder finder, final VerifyUserNameFragment target, Object source) {
    return new VerifyUserNameFragment_ViewBinding<>(target, finder, source);
  }
}
