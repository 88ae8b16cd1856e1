/*
 * Lets ButterKnife bind MallCommitOrderFragment by creating a MallCommitOrderFragment_ViewBinding
 * for the target and source as its Unbinder.
 */
package com.galrenex.lifeguardian.business.mall.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallCommitOrderFragment_ViewBinder implements ViewBinder<MallCommitOrderFragment> {
  @Override
  public Unbinder bind(Finder finder, MallCommitOrderFragment target, Object source) {
    return new MallCommitOrderFragment_ViewBinding<>(target, finder, source);
  }
}
