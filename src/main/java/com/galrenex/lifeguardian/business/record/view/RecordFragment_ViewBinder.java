package com.galrenex.lifeguardian.business.record.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Factory for RecordFragment_ViewBinding. The returned Unbinder holds the fragment until it is
 * unbound.
 */
public final class RecordFragment_ViewBinder implements ViewBinder<RecordFragment> {
  @Override public Unbinder bind(Finder finder, RecordFragment target, Object source) {
    return new RecordFragment_ViewBinding<>(target, finder, source);
  }
}
