/*
 * Binds MeasureFragment's rcyMeasure field to the RecyclerView with id rcyMeasure on construction
 * and nulls it in unbind; the lookup throws if that view is missing.
 */
package com.galrenex.lifeguardian.business.main.view;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class MeasureFragment_ViewBinding<T extends MeasureFragment> implements Unbinder {
  protected T target;

  public MeasureFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rcyMeasure = finder.findRequiredViewAsType(source, R.id.rcyMeasure, "field 'rcyMeasure'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcyMeasure = null;

    this.target = null;
  }
}
