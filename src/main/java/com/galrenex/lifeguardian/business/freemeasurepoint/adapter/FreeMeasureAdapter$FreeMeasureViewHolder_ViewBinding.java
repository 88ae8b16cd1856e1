/*
 * Fills the five view fields of FreeMeasureAdapter.FreeMeasureViewHolder (logo, name, address, tag
 * and distance) by id from source, failing through the Finder if a view is missing or of the wrong
 * type. unbind nulls these fields and the target, so a second call throws.
 */
package com.galrenex.lifeguardian.business.freemeasurepoint.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class FreeMeasureAdapter$FreeMeasureViewHolder_ViewBinding<T extends FreeMeasureAdapter.FreeMeasureViewHolder> implements Unbinder {
  protected T target;

  public FreeMeasureAdapter$FreeMeasureViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.logo = finder.findRequiredViewAsType(source, R.id.iv_free_measure_logo, "field 'logo'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.tv_free_measure_name, "field 'name'", TextView.class);
    target.address = finder.findRequiredViewAsType(source, R.id.tv_free_measure_address, "field 'address'", TextView.class);
    target.tag = finder.findRequiredViewAsType(source, R.id.tv_free_measure_tag, "field 'tag'", TextView.class);
    target.distance = finder.findRequiredViewAsType(source, R.id.tv_free_measure_distance, "field 'distance'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.logo = null;
    target.name = null;
    target.address = null;
    target.tag = null;
    target.distance = null;

    this.target = null;
  }
}
