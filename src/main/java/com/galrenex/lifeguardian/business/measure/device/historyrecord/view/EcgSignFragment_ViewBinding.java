/*
 * Fills EcgSignFragment's tvTimes and rcySign from the given source and clears them again on
 * unbind.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.view;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class EcgSignFragment_ViewBinding<T extends EcgSignFragment> implements Unbinder {
  protected T target;

  public EcgSignFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups: a missing view or one of the wrong type fails here, and the quoted field
    // name appears in ButterKnife's error.
    target.tvTimes = finder.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.rcySign = finder.findRequiredViewAsType(source, R.id.rcySign, "field 'rcySign'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTimes = null;
    target.rcySign = null;

    this.target = null;
  }
}
