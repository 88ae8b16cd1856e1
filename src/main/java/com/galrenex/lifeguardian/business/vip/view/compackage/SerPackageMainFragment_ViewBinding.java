/*
 * Assigns the tab layout and ViewPager of SerPackageMainFragment from source by ID, each lookup
 * required and cast to its type. unbind nulls both fields and the target.
 */
package com.galrenex.lifeguardian.business.vip.view.compackage;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.customview.bar.NavitationFollowScrollLayout;

public class SerPackageMainFragment_ViewBinding<T extends SerPackageMainFragment> implements Unbinder {
  protected T target;

  public SerPackageMainFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mNavitationFollowScrollLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'mNavitationFollowScrollLayout'", NavitationFollowScrollLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNavitationFollowScrollLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
