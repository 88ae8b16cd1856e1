/*
 * Attaches eleven views of an institution detail layout, among them a tab bar, a list, text and
 * image views and a Baidu map view, to fields of the target fragment. The constructor finds each
 * view by id in the source through the Finder, requiring it to exist with the given type. unbind
 * clears the same fields and its own reference, so a second call throws.
 */
package com.galrenex.lifeguardian.business.service.serviceview;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.TextureMapView;
import com.galrenex.lifeguardian.R;

public class ServiceInstitutionDetailFragment_ViewBinding<T extends ServiceInstitutionDetailFragment> implements Unbinder {
  protected T target;

  public ServiceInstitutionDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The list field is bound to the rcyProject id, the same id the engineer detail binding uses
    // for its list.
    target.mRcyService = finder.findRequiredViewAsType(source, R.id.rcyProject, "field 'mRcyService'", RecyclerView.class);
    target.imgAgency = finder.findRequiredViewAsType(source, R.id.imgAgency, "field 'imgAgency'", ImageView.class);
    target.tvOrgName = finder.findRequiredViewAsType(source, R.id.tvOrgName, "field 'tvOrgName'", TextView.class);
    target.tvAgencyAbout = finder.findRequiredViewAsType(source, R.id.tvAgencyAbout, "field 'tvAgencyAbout'", TextView.class);
    target.agencyPerson = finder.findRequiredViewAsType(source, R.id.agencyPerson, "field 'agencyPerson'", TextView.class);
    target.tvAgencyPersonNum = finder.findRequiredViewAsType(source, R.id.tvAgencyPersonNum, "field 'tvAgencyPersonNum'", TextView.class);
    target.tvAgencyPlace = finder.findRequiredViewAsType(source, R.id.tvAgencyPlace, "field 'tvAgencyPlace'", TextView.class);
    target.imagePhone = finder.findRequiredViewAsType(source, R.id.imagePhone, "field 'imagePhone'", ImageView.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The map view is fetched as a TextureMapView, so the view under this id must be of that class
    // or binding fails.
    target.mMapView = finder.findRequiredViewAsType(source, R.id.map_view_agency_detail, "field 'mMapView'", TextureMapView.class);
    target.mIvLoaction = finder.findRequiredViewAsType(source, R.id.iv_location, "field 'mIvLoaction'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against calling unbind twice on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcyService = null;
    target.imgAgency = null;
    target.tvOrgName = null;
    target.tvAgencyAbout = null;
    target.agencyPerson = null;
    target.tvAgencyPersonNum = null;
    target.tvAgencyPlace = null;
    target.imagePhone = null;
    target.tabLayout = null;
    target.mMapView = null;
    target.mIvLoaction = null;

    // Clearing the reference releases the fragment and makes later unbind calls fail at the guard.
    this.target = null;
  }
}
