/*
 * Creates a new PhoneBoundFragment_ViewBinding for each bind call; that binding fills the
 * fragment's view fields and click handlers.
 */
package com.galrenex.lifeguardian.business.mine.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhoneBoundFragment_ViewBinder implements ViewBinder<PhoneBoundFragment> {
  @Override
  public Unbinder bind(Finder finder, PhoneBoundFragment target, Object source) {
    return new PhoneBoundFragment_ViewBinding<>(target, finder, source);
  }
}
