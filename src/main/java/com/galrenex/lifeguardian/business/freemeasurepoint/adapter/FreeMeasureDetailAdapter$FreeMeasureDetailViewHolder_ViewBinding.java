/*
 * Fills the logo and name fields of FreeMeasureDetailAdapter.FreeMeasureDetailViewHolder by id
 * from source, failing through the Finder if either view is missing or of the wrong type. unbind
 * nulls both fields and drops the target; calling it a second time throws IllegalStateException.
 */
package com.galrenex.lifeguardian.business.freemeasurepoint.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class FreeMeasureDetailAdapter$FreeMeasureDetailViewHolder_ViewBinding<T extends FreeMeasureDetailAdapter.FreeMeasureDetailViewHolder> implements Unbinder {
  protected T target;

  public FreeMeasureDetailAdapter$FreeMeasureDetailViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.logo = finder.findRequiredViewAsType(source, R.id.iv_free_measure_detail_logo, "field 'logo'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.tv_free_measure_detail_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.logo = null;
    target.name = null;

    this.target = null;
  }
}
