/*
 * Lets ButterKnife bind MallOrderDetailFragment by creating a MallOrderDetailFragment_ViewBinding
 * for the target and source as its Unbinder.
 */
package com.galrenex.lifeguardian.business.mall.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallOrderDetailFragment_ViewBinder implements ViewBinder<MallOrderDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, MallOrderDetailFragment target, Object source) {
    return new MallOrderDetailFragment_ViewBinding<>(target, finder, source);
  }
}
