/*
 * Supplies the Butter Knife binder for the city selection fragment: bind creates the binding
 * object that fills the fragment's view fields and click handlers, returned as an Unbinder.
 */
package com.galrenex.lifeguardian.business.cityselection.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CitySelectionFragment_ViewBinder implements ViewBinder<CitySelectionFragment> {
  @Override public Unbinder bind(Finder finder, CitySelectionFragment target, Object source) {
    return new CitySelectionFragment_ViewBinding<>(target, finder, source);
  }
}
