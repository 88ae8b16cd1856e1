/*
 * Answers each bind call for ScanEwmFragment by creating a new ScanEwmFragment_ViewBinding from
 * the given finder and source, returned as its Unbinder.
 */
package com.galrenex.lifeguardian.business.mine.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScanEwmFragment_ViewBinder implements ViewBinder<ScanEwmFragment> {
  @Override
  public Unbinder bind(Finder finder, ScanEwmFragment target, Object source) {
    return new ScanEwmFragment_ViewBinding<>(target, finder, source);
  }
}
