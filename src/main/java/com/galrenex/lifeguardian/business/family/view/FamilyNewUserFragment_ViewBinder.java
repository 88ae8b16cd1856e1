/*
 * Creates a FamilyNewUserFragment_ViewBinding for the fragment and source, returned as the
 * Unbinder that later releases the bindings.
 */
package com.galrenex.lifeguardian.business.family.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FamilyNewUserFragment_ViewBinder implements ViewBinder<FamilyNewUserFragment> {
  @Override
  public Unbinder bind(Finder finder, FamilyNewUserFragment target, Object source) {
    return new FamilyNewUserFragment_ViewBinding<>(target, finder, source);
  }
}
