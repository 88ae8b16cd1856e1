/*
 * Butter Knife binding that assigns the fragment's textVersion field from the view tree in its
 * constructor and clears it in unbind.
 */
package com.galrenex.lifeguardian.business.mine.setting.view;

import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.galrenex.lifeguardian.R;

public class AboutUsFragment_ViewBinding<T extends AboutUsFragment> implements Unbinder {
  protected T target;

  public AboutUsFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.textVersion = finder.findRequiredViewAsType(source, R.id.textVersion, "field 'textVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textVersion = null;

    this.target = null;
  }
}
