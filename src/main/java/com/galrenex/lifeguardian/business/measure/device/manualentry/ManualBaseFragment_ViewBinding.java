/*
 * Butter Knife binding for ManualBaseFragment. The constructor finds the date label, time label
 * and content container by id and stores them in the target's fields. unbind nulls those fields
 * and drops the target.
 */
package com.galrenex.lifeguardian.business.measure.device.manualentry;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class ManualBaseFragment_ViewBinding<T extends ManualBaseFragment> implements Unbinder {
  protected T target;

  public ManualBaseFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the source, or if the view is not of
    // the given class.
    target.tvMeasureDate = finder.findRequiredViewAsType(source, R.id.tv_measure_date, "field 'tvMeasureDate'", TextView.class);
    target.tvMeasureTime = finder.findRequiredViewAsType(source, R.id.tv_measure_time, "field 'tvMeasureTime'", TextView.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.manual_content, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end, so a second unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMeasureDate = null;
    target.tvMeasureTime = null;
    target.contentLayout = null;

    this.target = null;
  }
}
