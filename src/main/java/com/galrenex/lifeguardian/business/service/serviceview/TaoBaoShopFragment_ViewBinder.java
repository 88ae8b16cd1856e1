/*
 * Binds a TaoBaoShopFragment by creating its TaoBaoShopFragment_ViewBinding, which is returned as
 * the Unbinder.
 */
package com.galrenex.lifeguardian.business.service.serviceview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TaoBaoShopFragment_ViewBinder implements ViewBinder<TaoBaoShopFragment> {
  @Override
  public Unbinder bind(Finder finder, TaoBaoShopFragment target, Object source) {
    return new TaoBaoShopFragment_ViewBinding<>(target, finder, source);
  }
}
