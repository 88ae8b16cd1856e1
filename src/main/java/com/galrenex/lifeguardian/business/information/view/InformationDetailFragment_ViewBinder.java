/*
 * Butter Knife entry point for InformationDetailFragment: bind creates the view binding that looks
 * up the fragment's views and click listeners from the given source.
 */
package com.galrenex.lifeguardian.business.information.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InformationDetailFragment_ViewBinder implements ViewBinder<InformationDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, InformationDetailFragment target, Object source) {
    return new InformationDetailFragment_ViewBinding<>(target, finder, source);
  }
}
