/*
 * Lets ButterKnife bind a WristbandActivity by returning a new WristbandActivity_ViewBinding for
 * the given target, finder and source.
 */
package com.galrenex.lifeguardian.business.measure.device.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WristbandActivity_ViewBinder implements ViewBinder<WristbandActivity> {
  @Override
  public Unbinder bind(Finder finder, WristbandActivity target, Object source) {
    return new WristbandActivity_ViewBinding<>(target, finder, source);
  }
}
