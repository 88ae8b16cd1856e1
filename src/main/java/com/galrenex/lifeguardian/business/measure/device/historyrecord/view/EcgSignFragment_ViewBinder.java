/*
 * Lets ButterKnife bind an EcgSignFragment by creating an EcgSignFragment_ViewBinding, which does
 * the view lookups and later the unbinding.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EcgSignFragment_ViewBinder implements ViewBinder<EcgSignFragment> {
  @Override public Unbinder bind(Finder finder, EcgSignFragment target, Object source) {
    return new EcgSignFragment_ViewBinding<>(target, finder, source);
  }
}
