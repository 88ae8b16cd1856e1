/*
 * Connects DoctorAppointmentFragment's search text, list and refresh layout to views found in the
 * source, and routes search clicks to onViewClicked; unbind reverses each assignment and the
 * listener.
 */
package com.galrenex.lifeguardian.business.vip.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.customview.CenterDrawableTextView;

public class DoctorAppointmentFragment_ViewBinding<T extends DoctorAppointmentFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener set on the search view.
   */
  private View view2131755569;

  public DoctorAppointmentFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and castView throws if the view is not a
    // CenterDrawableTextView, so the field is never left null.
    view = finder.findRequiredView(source, R.id.tv_search_doctor, "field 'tvSearchDoctAppoin' and method 'onViewClicked'");
    target.tvSearchDoctAppoin = finder.castView(view, R.id.tv_search_doctor, "field 'tvSearchDoctAppoin'", CenterDrawableTextView.class);
    view2131755569 = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvDoctAppoin = finder.findRequiredViewAsType(source, R.id.rv_doct_appoin, "field 'rvDoctAppoin'", RecyclerView.class);
    target.srDoctAppoin = finder.findRequiredViewAsType(source, R.id.sr_doct_appoin, "field 'srDoctAppoin'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSearchDoctAppoin = null;
    target.rvDoctAppoin = null;
    target.srDoctAppoin = null;

    // Removing the listener drops the view's reference to target along with the field.
    view2131755569.setOnClickListener(null);
    view2131755569 = null;

    this.target = null;
  }
}
