/*
 * Supplies ButterKnife's ViewBinder for StoreDetailFragment: bind only builds a
 * StoreDetailFragment_ViewBinding from the target, finder and source, and that object serves as
 * the returned Unbinder.
 */
package com.galrenex.lifeguardian.business.mall.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreDetailFragment_ViewBinder implements ViewBinder<StoreDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, StoreDetailFragment target,
      Object source) {
    return new StoreDetailFragment_ViewBinding<>(target, finder, source);
  }
}
