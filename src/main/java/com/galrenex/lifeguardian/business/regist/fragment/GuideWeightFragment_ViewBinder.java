/*
 * Creates the GuideWeightFragment_ViewBinding that fills the fragment's three bound view fields
 * from the given source.
 */
package com.galrenex.lifeguardian.business.regist.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideWeightFragment_ViewBinder implements ViewBinder<GuideWeightFragment> {
  @Override public Unbinder bind(Finder finder, GuideWeightFragment target, Object source) {
    return new GuideWeightFragment_ViewBinding<>(target, finder, source);
  }
}
