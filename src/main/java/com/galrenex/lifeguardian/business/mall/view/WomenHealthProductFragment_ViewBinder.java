/*
 * Supplies ButterKnife's ViewBinder for WomenHealthProductFragment: bind only builds a
 * WomenHealthProductFragment_ViewBinding from the target, finder and source, and that object is
 * returned as the Unbinder.
 */
package com.galrenex.lifeguardian.business.mall.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WomenHealthProductFragment_ViewBinder implements ViewBinder<WomenHealthProductFragment> {
  @Override
  public Unbinder bind(Finder finder, WomenHealthProductFragment target,
      Object source) {
    return new WomenHealthProductFragment_ViewBinding<>(target, finder, source);
  }
}
