/*
 * Factory for ActivationCardFragment: bind wraps the target, finder and source in a new
 * ActivationCardFragment_ViewBinding, which fills the fields and serves as the Unbinder.
 */
package com.galrenex.lifeguardian.business.vip.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ActivationCardFragment_ViewBinder implements ViewBinder<ActivationCardFragment> {
  @Override
  public Unbinder bind(Finder finder, ActivationCardFragment target, Object source) {
    return new ActivationCardFragment_ViewBinding<>(target, finder, source);
  }
}
