/*
 * Binds the views of AddModifyContactFragment: the constructor finds each required view, stores it
 * in the fragment's field, and routes clicks on the name row, phone row and title-bar right view
 * to the fragment's onClick. unbind reverses this, clearing the fragment's fields and the click
 * listeners, and may run only once.
 */
package com.galrenex.lifeguardian.business.contacts.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class AddModifyContactFragment_ViewBinding<T extends AddModifyContactFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these three fields keeps a clicked view so unbind can remove its listener; they are
   * assigned after the layout_name, layout_num and titleBar_right lookups in that order.
   */
  private View view2131755418;

  private View view2131755419;

  private View view2131757035;

  public AddModifyContactFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the layout has no view with this id, so a missing
    // view cannot go unnoticed until the first click.
    view = finder.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'onClick'");
    target.layoutName = finder.castView(view, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
    view2131755418 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap on save does not send the
    // contact twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_num, "field 'layoutNum' and method 'onClick'");
    target.layoutNum = finder.castView(view, R.id.layout_num, "field 'layoutNum'", LinearLayout.class);
    view2131755419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHealthWarningRcy = finder.findRequiredViewAsType(source, R.id.rcy_HealthWarningItem, "field 'mHealthWarningRcy'", RecyclerView.class);
    target.warningItemLayout = finder.findRequiredViewAsType(source, R.id.warningItem_layout, "field 'warningItemLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.titleBar_right, "field 'tvMainTitleRight' and method 'onClick'");
    target.tvMainTitleRight = finder.castView(view, R.id.titleBar_right, "field 'tvMainTitleRight'", TextView.class);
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
    // A second unbind throws, because the target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutName = null;
    target.layoutNum = null;
    target.mHealthWarningRcy = null;
    target.warningItemLayout = null;
    target.tvMainTitleRight = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it alive.
    view2131755418.setOnClickListener(null);
    view2131755418 = null;
    view2131755419.setOnClickListener(null);
    view2131755419 = null;
    view2131757035.setOnClickListener(null);
    view2131757035 = null;

    this.target = null;
  }
}
