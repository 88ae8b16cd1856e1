/*
 * Looks up the day switcher, the event list, the no-event text, the record row and the
 * record-count text by id in the source and stores them in the fragment's fields. Every lookup
 * fails if the view is missing. All but the record row are also checked against their expected
 * type, while the record row is kept as a plain View. unbind clears the held target and those five
 * fields, and it throws IllegalStateException if called a second time.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.view;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.customview.SwitchDay_LinearLayout;

public class EcgMeasureAnalysisFragment_ViewBinding<T extends EcgMeasureAnalysisFragment> implements Unbinder {
  protected T target;

  public EcgMeasureAnalysisFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.switchDayLinearLayout = finder.findRequiredViewAsType(source, R.id.layout_switch_day, "field 'switchDayLinearLayout'", SwitchDay_LinearLayout.class);
    target.rcyRecordEcgEvent = finder.findRequiredViewAsType(source, R.id.rcy_record_ecg_event, "field 'rcyRecordEcgEvent'", RecyclerView.class);
    target.tvNoEvent = finder.findRequiredViewAsType(source, R.id.tv_noEvent, "field 'tvNoEvent'", TextView.class);
    target.itemRecordSign = finder.findRequiredView(source, R.id.itemRecordSign, "field 'itemRecordSign'");
    target.signFrequency = finder.findRequiredViewAsType(source, R.id.tv_sign_times, "field 'signFrequency'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchDayLinearLayout = null;
    target.rcyRecordEcgEvent = null;
    target.tvNoEvent = null;
    target.itemRecordSign = null;
    target.signFrequency = null;
  }
}
