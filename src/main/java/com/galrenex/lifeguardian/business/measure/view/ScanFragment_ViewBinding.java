/*
 * Binds ScanFragment's rcyView to the lv_devices view in the constructor and nulls it in unbind,
 * which throws if called a second time. findRequiredViewAsType fails at bind time if the id is
 * missing or the view is not a RecyclerView.
 */
package com.galrenex.lifeguardian.business.measure.view;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

/**
 * Fills ScanFragment's device list until unbind() clears it.
 */
public class ScanFragment_ViewBinding<T extends ScanFragment> implements Unbinder {
  protected T target;

  public ScanFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rcyView = finder.findRequiredViewAsType(source, R.id.lv_devices, "field 'rcyView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcyView = null;

    this.target = null;
  }
}
