/*
 * Supplies ButterKnife with the binding for ModifyPwdFragment by wrapping the target, finder and
 * source in a ModifyPwdFragment_ViewBinding.
 */
package com.galrenex.lifeguardian.business.mine.setting.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModifyPwdFragment_ViewBinder implements ViewBinder<ModifyPwdFragment> {
  @Override
  public Unbinder bind(Finder finder, ModifyPwdFragment target, Object source) {
    return new ModifyPwdFragment_ViewBinding<>(target, finder, source);
  }
}
