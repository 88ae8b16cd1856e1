/*
 * Lets ButterKnife bind MallEvaluateFragment by creating a MallEvaluateFragment_ViewBinding for
 * the target and source as its Unbinder.
 */
package com.galrenex.lifeguardian.business.mall.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallEvaluateFragment_ViewBinder implements ViewBinder<MallEvaluateFragment> {
  @Override
  public Unbinder bind(Finder finder, MallEvaluateFragment target, Object source) {
    return new MallEvaluateFragment_ViewBinding<>(target, finder, source);
  }
}
