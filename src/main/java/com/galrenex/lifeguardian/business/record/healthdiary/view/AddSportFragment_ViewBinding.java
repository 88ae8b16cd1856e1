/*
 * Looks up the two RecyclerViews in the source by id and assigns them to the fragment's fields.
 * unbind nulls those fields and the target, so a second unbind throws IllegalStateException.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.view;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class AddSportFragment_ViewBinding<T extends AddSportFragment> implements Unbinder {
  protected T target;

  public AddSportFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rcyLeft = finder.findRequiredViewAsType(source, R.id.rcyLeft, "field 'rcyLeft'", RecyclerView.class);
    target.rcyRight = finder.findRequiredViewAsType(source, R.id.rcyRight, "field 'rcyRight'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcyLeft = null;
    target.rcyRight = null;

    this.target = null;
  }
}
