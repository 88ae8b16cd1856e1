/*
 * Factory for DiseaseConslutFragment: bind builds a DiseaseConslutFragment_ViewBinding from the
 * target, finder and source and returns it as the Unbinder.
 */
package com.galrenex.lifeguardian.business.vip.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class DiseaseConslutFragment_ViewBinder implements ViewBinder<DiseaseConslutFragment> {
  @Override
  public Unbinder bind(Finder finder, DiseaseConslutFragment target, Object source) {
    return new DiseaseConslutFragment_ViewBinding<>(target, finder, source);
  }
}
