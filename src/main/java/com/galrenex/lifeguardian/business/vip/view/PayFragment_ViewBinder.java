/*
 * Gives ButterKnife a PayFragment_ViewBinding, which binds a PayFragment's views and click
 * handlers from the given source.
 */
package com.galrenex.lifeguardian.business.vip.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayFragment_ViewBinder implements ViewBinder<PayFragment> {
  @Override 
  public Unbinder bind(Finder finder, PayFragment target, Object source) {
    return new PayFragment_ViewBinding<>(target, finder, source);
  }
}
