/*
 * Creates the FamilyFragment_ViewBinding that fills a FamilyFragment's bound view fields from the
 * source and returns it as the Unbinder that clears them.
 */
package com.galrenex.lifeguardian.business.family.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FamilyFragment_ViewBinder implements ViewBinder<FamilyFragment> {
  @Override
  public Unbinder bind(Finder finder, FamilyFragment target, Object source) {
    return new FamilyFragment_ViewBinding<>(target, finder, source);
  }
}
