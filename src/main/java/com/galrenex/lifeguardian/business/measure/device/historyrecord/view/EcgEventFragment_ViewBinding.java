/*
 * Looks up the fragment's two header text views and its RecyclerView by id in the source and
 * stores them in the fragment's fields; each lookup fails if the view is missing or has the wrong
 * type. unbind nulls those fields and the held target, and a second unbind throws
 * IllegalStateException.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.view;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class EcgEventFragment_ViewBinding<T extends EcgEventFragment> implements Unbinder {
  protected T target;

  public EcgEventFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvEventTitle = finder.findRequiredViewAsType(source, R.id.tv_eventTitle, "field 'tvEventTitle'", TextView.class);
    target.tvEventTimes = finder.findRequiredViewAsType(source, R.id.tv_eventTimes, "field 'tvEventTimes'", TextView.class);
    target.rcyEcgEvent = finder.findRequiredViewAsType(source, R.id.rcy_ecg_event, "field 'rcyEcgEvent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEventTitle = null;
    target.tvEventTimes = null;
    target.rcyEcgEvent = null;
  }
}
