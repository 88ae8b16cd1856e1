/*
 * Sets the fragment's tab strip and pager fields from views in the given source, and clears them
 * in unbind; there are no listeners to detach.
 */
package com.galrenex.lifeguardian.business.mall.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

/**
 * Binds the hardware type tabs and their pager; unbind nulls both.
 */
public class IntelligentHardWareFragment_ViewBinding<T extends IntelligentHardWareFragment> implements Unbinder {
  protected T target;

  public IntelligentHardWareFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so binding
    // fails at once instead of leaving a null field.
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
