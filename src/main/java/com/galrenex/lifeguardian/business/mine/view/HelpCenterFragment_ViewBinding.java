/*
 * Butter Knife binding that sets the fragment's WebView field at construction and nulls it in
 * unbind, with no click handling.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.webkit.WebView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.galrenex.lifeguardian.R;

public class HelpCenterFragment_ViewBinding<T extends HelpCenterFragment> implements Unbinder {
  protected T target;

  public HelpCenterFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.webViewHelp = finder.findRequiredViewAsType(source, R.id.webViewHelp, "field 'webViewHelp'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once; target becomes null at its end, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webViewHelp = null;

    this.target = null;
  }
}
