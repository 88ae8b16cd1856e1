/*
 * Binds an EcgEventFragment to a view source by creating an EcgEventFragment_ViewBinding, which
 * does the lookups and acts as the Unbinder.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EcgEventFragment_ViewBinder implements ViewBinder<EcgEventFragment> {
  @Override
  public Unbinder bind(Finder finder, EcgEventFragment target, Object source) {
    return new EcgEventFragment_ViewBinding<>(target, finder, source);
  }
}
