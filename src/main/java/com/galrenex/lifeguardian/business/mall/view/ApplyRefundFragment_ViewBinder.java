/*
 * Creates the ApplyRefundFragment_ViewBinding for a fragment and returns it as that fragment's
 * Unbinder.
 */
package com.galrenex.lifeguardian.business.mall.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyRefundFragment_ViewBinder implements ViewBinder<ApplyRefundFragment> {
  @Override
  public Unbinder bind(Finder finder, ApplyRefundFragment target, Object source) {
    return new ApplyRefundFragment_ViewBinding<>(target, finder, source);
  }
}
