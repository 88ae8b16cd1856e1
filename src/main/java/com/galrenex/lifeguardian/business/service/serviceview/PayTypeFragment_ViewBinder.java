/*
 * ButterKnife binder entry for PayTypeFragment: bind builds a PayTypeFragment_ViewBinding from
 * finder, target and source and returns it as the Unbinder.
 */
package com.galrenex.lifeguardian.business.service.serviceview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayTypeFragment_ViewBinder implements ViewBinder<PayTypeFragment> {
  @Override public Unbinder bind(final Finder finder, final PayTypeFragment target,
      Object source) {
    return new PayTypeFragment_ViewBinding<>(target, finder, source);
  }
}
