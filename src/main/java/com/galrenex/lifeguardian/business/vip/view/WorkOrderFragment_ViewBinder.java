/*
 * Creates the binding object for a WorkOrderFragment, which fills the fragment's annotated view
 * fields from the given source through the finder.
 */
package com.galrenex.lifeguardian.business.vip.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkOrderFragment_ViewBinder implements ViewBinder<WorkOrderFragment> {
  @Override
  public Unbinder bind(Finder finder, WorkOrderFragment target, Object source) {
    return new WorkOrderFragment_ViewBinding<>(target, finder, source);
  }
}
