/*
 * Creates the view binding for a GetCouponFragment when ButterKnife binds it, passing along the
 * finder, the fragment and the source.
 */
package com.galrenex.lifeguardian.business.coupon.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GetCouponFragment_ViewBinder implements ViewBinder<GetCouponFragment> {
  @Override
  public Unbinder bind(Finder finder, GetCouponFragment target, Object source) {
    return new GetCouponFragment_ViewBinding<>(target, finder, source);
  }
}
