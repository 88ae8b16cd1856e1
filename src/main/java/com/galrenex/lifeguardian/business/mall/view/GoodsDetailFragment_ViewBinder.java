/*
 * Creates the GoodsDetailFragment binding object; the Unbinder it returns is the one the fragment
 * stores and later unbinds.
 */
package com.galrenex.lifeguardian.business.mall.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsDetailFragment_ViewBinder implements ViewBinder<GoodsDetailFragment> {
  @Override public Unbinder bind(Finder finder, GoodsDetailFragment target, Object source) {
    return new GoodsDetailFragment_ViewBinding<>(target, finder, source);
  }
}
