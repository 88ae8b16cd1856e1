/*
 * Fills FreeMeasureDetailFragment's bound fields from the inflated view and wires the address and
 * phone taps to the fragment's handlers; unbind reverses all of it. Each required lookup fails
 * when its id is missing or the view has the wrong type. The two clickable views are kept in
 * fields so unbind can remove their listeners.
 */
package com.galrenex.lifeguardian.business.freemeasurepoint.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.TextureMapView;
import com.galrenex.lifeguardian.R;

public class FreeMeasureDetailFragment_ViewBinding<T extends FreeMeasureDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Address view, kept so unbind can detach its click listener.
   */
  private View view2131755646;

  /**
   * Phone icon view, kept for the same reason; the fragment has no field for it.
   */
  private View view2131755647;

  public FreeMeasureDetailFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.banner = finder.findRequiredViewAsType(source, R.id.iv_free_measure_detail_banner, "field 'banner'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.tv_free_measure_detail_name, "field 'name'", TextView.class);
    target.openingTime = finder.findRequiredViewAsType(source, R.id.tv_free_measure_detail_time, "field 'openingTime'", TextView.class);
    // The address view is both a field and a click target, so it is looked up once as a plain View
    // and then cast for the field.
    view = finder.findRequiredView(source, R.id.tv_location_address, "field 'locationAddress' and method 'onViewClicked'");
    target.locationAddress = finder.castView(view, R.id.tv_location_address, "field 'locationAddress'", TextView.class);
    view2131755646 = view;
    // The debouncing listener ignores a tap that follows too quickly after one it has just passed
    // on, so a quick double tap opens navigation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mMapView = finder.findRequiredViewAsType(source, R.id.map_view_free_measure_detail, "field 'mMapView'", TextureMapView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view_free_measure_detail, "field 'recyclerView'", RecyclerView.class);
    // The phone icon is bound only for its click, so nothing is assigned on the fragment.
    view = finder.findRequiredView(source, R.id.iv_free_measure_detail_phone, "method 'onClickPhone'");
    view2131755647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhone();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.name = null;
    target.openingTime = null;
    target.locationAddress = null;
    target.mMapView = null;
    target.recyclerView = null;

    // The listeners are removed so these views no longer call back into the fragment after
    // unbinding.
    view2131755646.setOnClickListener(null);
    view2131755646 = null;
    view2131755647.setOnClickListener(null);
    view2131755647 = null;

    this.target = null;
  }
}
