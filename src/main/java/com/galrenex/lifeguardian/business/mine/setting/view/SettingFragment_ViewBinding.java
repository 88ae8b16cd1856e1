/*
 * Butter Knife binding for the settings fragment. The constructor looks up four views, stores two
 * of them in fragment fields, and routes clicks on three of them to the fragment's single onClick,
 * which has to tell them apart by the view it is passed. The three clickable views are also kept
 * in private fields, so unbind can detach their listeners before it drops every reference.
 */
package com.galrenex.lifeguardian.business.mine.setting.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.galrenex.lifeguardian.R;

public class SettingFragment_ViewBinding<T extends SettingFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener, because the fragment has no field for this view.
   */
  private View viewLlCode;
  private View viewLlAboutUs;
  private View viewRlUpdate;

  public SettingFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.textCurrent = finder.findRequiredViewAsType(source, R.id.textCurrent, "field 'textCurrent'", TextView.class);
    view = finder.findRequiredView(source, R.id.llCode, "method 'onClick'");
    viewLlCode = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so one tap does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llAboutUs, "method 'onClick'");
    viewLlAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // One lookup serves both the field and the listener; castView checks that the view is a
    // RelativeLayout and names the field in its error if it is not.
    view = finder.findRequiredView(source, R.id.rlUpdate, "field 'rlUpdate' and method 'onClick'");
    target.rlUpdate = finder.castView(view, R.id.rlUpdate, "field 'rlUpdate'", RelativeLayout.class);
    viewRlUpdate = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlUpdate = null;
    target.textCurrent = null;

    // Listeners are detached before the references are dropped, so these views stop calling into a
    // fragment whose bindings are gone.
    viewLlCode.setOnClickListener(null);
    viewLlCode = null;
    viewLlAboutUs.setOnClickListener(null);
    viewLlAboutUs = null;
    viewRlUpdate.setOnClickListener(null);
    viewRlUpdate = null;

    this.target = null;
  }
}
