/*
 * Connects the title bar menu view to WristbandActivity.onMenuClick on top of the base class
 * bindings, and removes that link in unbind. The view is looked up as required, and clicks pass
 * through a debouncing listener.
 */
package com.galrenex.lifeguardian.business.measure.device.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseActivity_ViewBinding;

public class WristbandActivity_ViewBinding<T extends WristbandActivity> extends BaseActivity_ViewBinding<T> {
  private View menuView;

  public WristbandActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.titleBar_menu, "method 'onMenuClick'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick();
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();
    // Clearing the listener drops the reference to the target held by the click callback.
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
