/*
 * Creates the GoodsTypeMainFragment binding, which fills the tab layout and pager fields; the
 * returned Unbinder clears them.
 */
package com.galrenex.lifeguardian.business.mall.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsTypeMainFragment_ViewBinder implements ViewBinder<GoodsTypeMainFragment> {
  @Override public Unbinder bind(Finder finder, GoodsTypeMainFragment target, Object source) {
    return new GoodsTypeMainFragment_ViewBinding<>(target, finder, source);
  }
}
