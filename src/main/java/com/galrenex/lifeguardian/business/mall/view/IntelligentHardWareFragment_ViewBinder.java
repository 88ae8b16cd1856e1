/*
 * Entry ButterKnife uses to bind IntelligentHardWareFragment: bind creates an
 * IntelligentHardWareFragment_ViewBinding over the source and returns it as the Unbinder.
 */
package com.galrenex.lifeguardian.business.mall.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IntelligentHardWareFragment_ViewBinder implements ViewBinder<IntelligentHardWareFragment> {
  @Override
  public Unbinder bind(Finder finder, IntelligentHardWareFragment target, Object source) {
    return new IntelligentHardWareFragment_ViewBinding<>(target, finder, source);
  }
}
