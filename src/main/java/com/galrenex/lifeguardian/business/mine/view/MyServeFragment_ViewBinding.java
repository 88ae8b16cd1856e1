/*
 * Butter Knife binding that fills the fragment's tabLayout field and sends clicks on the back view
 * to onViewClicked, which here takes no arguments.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.support.design.widget.TabLayout;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.galrenex.lifeguardian.R;

public class MyServeFragment_ViewBinding<T extends MyServeFragment> implements Unbinder {
  protected T target;

  /**
   * The back view has no fragment field, so this reference is the only way unbind can remove its
   * listener.
   */
  private View viewTvBack;

  public MyServeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed on, because only one view calls this handler and there are no other
        // sources to tell apart.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;

    viewTvBack.setOnClickListener(null);
    viewTvBack = null;

    this.target = null;
  }
}
