/*
 * Fills HealthDataFragment's bound view fields from source by id and wires the time picker's click
 * to onClickTimePicker; unbind undoes both. Each lookup is required, so an id that is not found
 * fails at bind time.
 */
package com.galrenex.lifeguardian.business.record.healthdata.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class HealthDataFragment_ViewBinding<T extends HealthDataFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener after the target's field has been cleared.
   */
  private View timePickerView;

  public HealthDataFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerHealthData = finder.findRequiredViewAsType(source, R.id.recyclerView_health_data, "field 'recyclerHealthData'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.ll_time_picker, "field 'timePicker' and method 'onClickTimePicker'");
    target.timePicker = finder.castView(view, R.id.ll_time_picker, "field 'timePicker'", LinearLayout.class);
    timePickerView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap opens the calendar dialog
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimePicker();
      }
    });
    target.showTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'showTime'", TextView.class);
    target.emptyDataLayout = finder.findRequiredViewAsType(source, R.id.ll_empty_data, "field 'emptyDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerHealthData = null;
    target.timePicker = null;
    target.showTime = null;
    target.emptyDataLayout = null;

    timePickerView.setOnClickListener(null);
    timePickerView = null;

    this.target = null;
  }
}
