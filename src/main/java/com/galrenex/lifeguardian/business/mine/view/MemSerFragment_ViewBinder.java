/*
 * Creates a MemSerFragment_ViewBinding for the given fragment, finder and source, and returns it
 * as the Unbinder that clears those bindings.
 */
package com.galrenex.lifeguardian.business.mine.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MemSerFragment_ViewBinder implements ViewBinder<MemSerFragment> {
  @Override
  public Unbinder bind(final Finder finder, final MemSerFragment target, Object source) {
    return new MemSerFragment_ViewBinding<>(target, finder, source);
  }
}
