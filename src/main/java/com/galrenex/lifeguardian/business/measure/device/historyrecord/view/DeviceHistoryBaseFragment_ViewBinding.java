/*
 * Fills historyBaseRcy and historyBaseSwipeLayout on the fragment from the source view by id, and
 * fails if either is missing or of the wrong type. unbind sets both fields to null and drops the
 * target.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class DeviceHistoryBaseFragment_ViewBinding<T extends DeviceHistoryBaseFragment> implements Unbinder {
  protected T target;

  public DeviceHistoryBaseFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.historyBaseRcy = finder.findRequiredViewAsType(source, R.id.history_base_rcy, "field 'historyBaseRcy'", RecyclerView.class);
    target.historyBaseSwipeLayout = finder.findRequiredViewAsType(source, R.id.history_base_swipeLayout, "field 'historyBaseSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.historyBaseRcy = null;
    target.historyBaseSwipeLayout = null;

    this.target = null;
  }
}
