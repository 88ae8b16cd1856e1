/*
 * Butter Knife entry point for InformationMainFragment: bind returns an
 * InformationMainFragment_ViewBinding that looks up the fragment's views from the source.
 */
package com.galrenex.lifeguardian.business.information.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InformationMainFragment_ViewBinder implements ViewBinder<InformationMainFragment> {
  @Override
  public Unbinder bind(Finder finder, InformationMainFragment target, Object source) {
    return new InformationMainFragment_ViewBinding<>(target, finder, source);
  }
}
