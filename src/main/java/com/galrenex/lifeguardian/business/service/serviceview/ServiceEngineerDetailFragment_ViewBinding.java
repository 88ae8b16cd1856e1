/*
 * Attaches eight views of an engineer detail layout to fields of the target fragment and later
 * detaches them. The constructor finds each view by resource id in the source through the Finder
 * and fails if one is absent or of another type. unbind nulls the same fields and then its own
 * reference, so it works only once.
 */
package com.galrenex.lifeguardian.business.service.serviceview;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class ServiceEngineerDetailFragment_ViewBinding<T extends ServiceEngineerDetailFragment> implements Unbinder {
  protected T target;

  public ServiceEngineerDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The field mRcyService is filled from the rcyProject id, so the layout must use that id.
    target.mRcyService = finder.findRequiredViewAsType(source, R.id.rcyProject, "field 'mRcyService'", RecyclerView.class);
    target.ivLogo = finder.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvGoodAt = finder.findRequiredViewAsType(source, R.id.tvGoodAt, "field 'tvGoodAt'", TextView.class);
    target.tvAbout = finder.findRequiredViewAsType(source, R.id.tvAbout, "field 'tvAbout'", TextView.class);
    target.tvOrgName = finder.findRequiredViewAsType(source, R.id.tvOrgName, "field 'tvOrgName'", TextView.class);
    target.tvProfessionalName = finder.findRequiredViewAsType(source, R.id.tvProfessionalName, "field 'tvProfessionalName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the reference is cleared, fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.mRcyService = null;
    target.ivLogo = null;
    target.tvName = null;
    target.tvGoodAt = null;
    target.tvAbout = null;
    target.tvOrgName = null;
    target.tvProfessionalName = null;

    // Dropping the reference lets the fragment be collected and arms the guard above.
    this.target = null;
  }
}
