/*
 * Creates the ButterKnife binding object that wires FamilyAddRegisterFragment's views and click
 * handlers; the returned Unbinder later undoes that wiring.
 */
package com.galrenex.lifeguardian.business.family.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FamilyAddRegisterFragment_ViewBinder implements ViewBinder<FamilyAddRegisterFragment> {
  @Override public Unbinder bind(Finder finder, FamilyAddRegisterFragment target, Object source) {
    return new FamilyAddRegisterFragment_ViewBinding<>(target, finder, source);
  }
}
