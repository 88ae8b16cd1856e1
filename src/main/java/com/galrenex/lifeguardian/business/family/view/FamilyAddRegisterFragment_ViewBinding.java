/*
 * Looks up the fragment layout's three views into its fields and sends clicks on tvSearch and the
 * title-bar right button to its onClick; unbind undoes every assignment and listener. The two held
 * views exist so their listeners can be removed later, and a null target marks the binding as
 * already cleared.
 */
package com.galrenex.lifeguardian.business.family.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.customview.EditTextWithDel;

public class FamilyAddRegisterFragment_ViewBinding<T extends FamilyAddRegisterFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the tvSearch view so that unbind can detach its click listener.
   */
  private View view2131755423;

  private View view2131757035;

  public FamilyAddRegisterFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etSearch = finder.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditTextWithDel.class);
    View view;
    view = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = finder.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view2131755423 = view;
    // The debouncing listener ignores a second click that arrives before the first one's handling
    // has finished, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcyRegister = finder.findRequiredViewAsType(source, R.id.rcyRegister, "field 'rcyRegister'", RecyclerView.class);
    // titleBar_right gets a listener but no field; findRequiredView throws if the layout lacks
    // this view.
    view = finder.findRequiredView(source, R.id.titleBar_right, "method 'onClick'");
    view2131757035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.tvSearch = null;
    target.rcyRegister = null;

    view2131755423.setOnClickListener(null);
    view2131755423 = null;
    view2131757035.setOnClickListener(null);
    view2131757035 = null;

    this.target = null;
  }
}
