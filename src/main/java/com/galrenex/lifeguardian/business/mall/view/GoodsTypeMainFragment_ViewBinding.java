/*
 * Finds the tab layout and view pager in the source and stores them in the fragment; unbind nulls
 * both fields and throws if the bindings were already cleared.
 */
package com.galrenex.lifeguardian.business.mall.view;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.customview.bar.NavitationFollowScrollLayout;

public class GoodsTypeMainFragment_ViewBinding<T extends GoodsTypeMainFragment> implements Unbinder {
  protected T target;

  public GoodsTypeMainFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id fails here at bind time with an error naming the field.
    target.mNavitationFollowScrollLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'mNavitationFollowScrollLayout'", NavitationFollowScrollLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNavitationFollowScrollLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
