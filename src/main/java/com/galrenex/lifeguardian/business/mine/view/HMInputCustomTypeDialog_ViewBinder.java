/*
 * Factory that ButterKnife calls to bind HMInputCustomTypeDialog; each call creates a new
 * HMInputCustomTypeDialog_ViewBinding that holds the target and its views.
 */
package com.galrenex.lifeguardian.business.mine.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HMInputCustomTypeDialog_ViewBinder implements ViewBinder<HMInputCustomTypeDialog> {
  @Override public Unbinder bind(Finder finder, HMInputCustomTypeDialog target, Object source) {
    return new HMInputCustomTypeDialog_ViewBinding<>(target, finder, source);
  }
}
