/*
 * Fills FreeMeasureFragment's annotated view fields from the source view and clears them on
 * unbind. The constructor looks up each view by its id and casts it to the field's type, keeping
 * the target so that unbind can reach it.
 */
package com.galrenex.lifeguardian.business.freemeasurepoint.view;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.TextureMapView;
import com.galrenex.lifeguardian.R;

public class FreeMeasureFragment_ViewBinding<T extends FreeMeasureFragment> implements Unbinder {
  protected T target;

  public FreeMeasureFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has another type.
    target.textTitleRight = finder.findRequiredViewAsType(source, R.id.titleBar_right, "field 'textTitleRight'", TextView.class);
    target.imageViewTitleRight = finder.findRequiredViewAsType(source, R.id.titleBar_img_right, "field 'imageViewTitleRight'", ImageView.class);
    target.mMapView = finder.findRequiredViewAsType(source, R.id.map_view_free_measure, "field 'mMapView'", TextureMapView.class);
    target.recyclerViewFreeMeasure = finder.findRequiredViewAsType(source, R.id.recycler_view_free_measure, "field 'recyclerViewFreeMeasure'", RecyclerView.class);
    target.layoutEmptyData = finder.findRequiredViewAsType(source, R.id.ll_empty_data, "field 'layoutEmptyData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTitleRight = null;
    target.imageViewTitleRight = null;
    target.mMapView = null;
    target.recyclerViewFreeMeasure = null;
    target.layoutEmptyData = null;

    this.target = null;
  }
}
