/*
 * Wires the city selection fragment's layout into its fields and click handlers, then undoes that
 * wiring. The constructor looks up each required view by resource id in the source and stores it
 * in a field of the target. For the district toggle and the clear icon it also registers a
 * debounced click listener that calls back into the fragment. Those two views are kept here so
 * that unbind can detach their listeners after it nulls each bound field of the target. unbind
 * works once, because a second call finds target already cleared and throws.
 */
package com.galrenex.lifeguardian.business.cityselection.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class CitySelectionFragment_ViewBinding<T extends CitySelectionFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the ll_show_district view so that unbind can remove the click listener registered on it.
   */
  private View view2131755510;

  /**
   * Holds the iv_city_del_icon view so that unbind can remove the click listener registered on it.
   */
  private View view2131755507;

  public CitySelectionFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup is required: Butter Knife raises an error naming the quoted field when the id is
    // not found in source or the view has the wrong type.
    target.recyclerViewDistrict = finder.findRequiredViewAsType(source, R.id.recycler_view_district, "field 'recyclerViewDistrict'", RecyclerView.class);
    target.recyclerViewRecentSearch = finder.findRequiredViewAsType(source, R.id.recycler_view_recent_search, "field 'recyclerViewRecentSearch'", RecyclerView.class);
    target.recyclerViewHotCity = finder.findRequiredViewAsType(source, R.id.recycler_view_hot_city, "field 'recyclerViewHotCity'", RecyclerView.class);
    target.recyclerViewDetailCity = finder.findRequiredViewAsType(source, R.id.recycler_view_detail_city, "field 'recyclerViewDetailCity'", RecyclerView.class);
    target.recyclerViewSearchResult = finder.findRequiredViewAsType(source, R.id.recycler_view_search_result, "field 'recyclerViewSearchResult'", RecyclerView.class);
    target.slideBar = finder.findRequiredViewAsType(source, R.id.slideBar, "field 'slideBar'", SlideBar.class);
    target.dialog = finder.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    // One lookup serves both the field and the click binding, so the found view is cast into the
    // field separately and then reused for the listener.
    view = finder.findRequiredView(source, R.id.ll_show_district, "field 'showDistrict' and method 'onClickShowDistrict'");
    target.showDistrict = finder.castView(view, R.id.ll_show_district, "field 'showDistrict'", LinearLayout.class);
    view2131755510 = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap reaches
    // onClickShowDistrict once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShowDistrict();
      }
    });
    target.showDistrictLogo = finder.findRequiredViewAsType(source, R.id.iv_show_district_logo, "field 'showDistrictLogo'", ImageView.class);
    target.currentCityName = finder.findRequiredViewAsType(source, R.id.tv_current_city_name, "field 'currentCityName'", TextView.class);
    target.editTextSearchCity = finder.findRequiredViewAsType(source, R.id.et_search_city, "field 'editTextSearchCity'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_city_del_icon, "field 'cityDelIcon' and method 'onClickCityDel'");
    target.cityDelIcon = finder.castView(view, R.id.iv_city_del_icon, "field 'cityDelIcon'", ImageView.class);
    view2131755507 = view;
    // Same debounced pattern as the district toggle, routing clicks on the clear icon to
    // onClickCityDel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCityDel();
      }
    });
    target.showCityLinearLayout = finder.findRequiredViewAsType(source, R.id.ll_show_city, "field 'showCityLinearLayout'", LinearLayout.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call ends here with an exception
    // instead of touching views that were released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewDistrict = null;
    target.recyclerViewRecentSearch = null;
    target.recyclerViewHotCity = null;
    target.recyclerViewDetailCity = null;
    target.recyclerViewSearchResult = null;
    target.slideBar = null;
    target.dialog = null;
    target.showDistrict = null;
    target.showDistrictLogo = null;
    target.currentCityName = null;
    target.editTextSearchCity = null;
    target.cityDelIcon = null;
    target.showCityLinearLayout = null;
    target.scrollView = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // fragment reachable after unbinding.
    view2131755510.setOnClickListener(null);
    view2131755510 = null;
    view2131755507.setOnClickListener(null);
    view2131755507 = null;

    this.target = null;
  }
}
