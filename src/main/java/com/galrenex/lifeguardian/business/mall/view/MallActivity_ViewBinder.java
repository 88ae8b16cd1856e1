/*
 * Lets ButterKnife bind MallActivity by creating a MallActivity_ViewBinding for the target and
 * source, returned as its Unbinder.
 */
package com.galrenex.lifeguardian.business.mall.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallActivity_ViewBinder implements ViewBinder<MallActivity> {
  @Override
  public Unbinder bind(Finder finder, MallActivity target, Object source) {
    return new MallActivity_ViewBinding<>(target, finder, source);
  }
}
