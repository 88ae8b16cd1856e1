/*
 * Lets ButterKnife bind a CustomOrderFragment by creating a CustomOrderFragment_ViewBinding, which
 * does the view lookups and listener wiring and is returned as the Unbinder.
 */
package com.galrenex.lifeguardian.business.service.chat.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomOrderFragment_ViewBinder implements ViewBinder<CustomOrderFragment> {
  @Override
  public Unbinder bind(Finder finder, CustomOrderFragment target, Object source) {
    return new CustomOrderFragment_ViewBinding<>(target, finder, source);
  }
}
