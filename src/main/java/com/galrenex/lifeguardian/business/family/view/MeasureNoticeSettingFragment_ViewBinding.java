/*
 * Fills and clears the three view fields of MeasureNoticeSettingFragment: the constructor looks
 * each up by id in source, and unbind nulls them along with the stored target.
 */
package com.galrenex.lifeguardian.business.family.view;

import android.support.v7.widget.RecyclerView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class MeasureNoticeSettingFragment_ViewBinding<T extends MeasureNoticeSettingFragment> implements Unbinder {
  protected T target;

  public MeasureNoticeSettingFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The required lookups fail when the id is absent, using the quoted field name in the error.
    target.timePicker = finder.findRequiredViewAsType(source, R.id.timePicker, "field 'timePicker'", TimePicker.class);
    target.itemTime = finder.findRequiredView(source, R.id.itemTime, "field 'itemTime'");
    target.rcyEquip = finder.findRequiredViewAsType(source, R.id.rcyEquip, "field 'rcyEquip'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timePicker = null;
    target.itemTime = null;
    target.rcyEquip = null;

    this.target = null;
  }
}
