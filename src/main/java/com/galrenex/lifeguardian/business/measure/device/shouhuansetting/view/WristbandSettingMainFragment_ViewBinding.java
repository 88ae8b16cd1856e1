/*
 * Binds views for a WristbandSettingMainFragment. The constructor sets the fragment's
 * mRecyclerView and gives the add view a debounced listener that calls onClick(). unbind() undoes
 * both and may run only once. Both lookups are required lookups, so a layout that lacks either id
 * fails at bind time rather than later.
 */
package com.galrenex.lifeguardian.business.measure.device.shouhuansetting.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

/**
 * Fills WristbandSettingMainFragment's reminder list and joins the add button to onClick, until
 * unbind() clears them.
 */
public class WristbandSettingMainFragment_ViewBinding<T extends WristbandSettingMainFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind removes the listener from the same view it was set on.
   */
  private View viewAdd;

  public WristbandSettingMainFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.remind_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.id_iv_wristband_main_add, "method 'onClick'");
    viewAdd = view;
    // DebouncingOnClickListener drops clicks that come too close together, so a fast double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    viewAdd.setOnClickListener(null);
    viewAdd = null;

    // Cleared last; this null is what the guard at the top of unbind checks.
    this.target = null;
  }
}
