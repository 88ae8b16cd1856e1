/*
 * Fills BaseActivity's annotated view fields from the source, and unbind sets them back to null.
 * The binding holds the target until unbind.
 */
package com.galrenex.lifeguardian.base;

import android.support.design.widget.TabLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.customview.CustomTitleBar;

public class BaseActivity_ViewBinding<T extends BaseActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required and typed, so a missing id or a mismatched view class fails at bind
   * time, named by the quoted field.
   */
  public BaseActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rgBottom = finder.findRequiredViewAsType(source, R.id.rg_bottom, "field 'rgBottom'", RadioGroup.class);
    target.lyBottomMenu = finder.findRequiredViewAsType(source, R.id.ly_bottom_menu, "field 'lyBottomMenu'", LinearLayout.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'layoutTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rgBottom = null;
    target.lyBottomMenu = null;
    target.titleBar = null;
    target.tabLayout = null;
    target.layoutTitle = null;

    this.target = null;
  }
}
