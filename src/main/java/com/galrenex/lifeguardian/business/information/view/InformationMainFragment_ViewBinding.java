/*
 * Binds the fragment's WebView field wvInformation to the view with id wv_information when
 * constructed, and clears that field again in unbind; a second unbind throws.
 */
package com.galrenex.lifeguardian.business.information.view;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class InformationMainFragment_ViewBinding<T extends InformationMainFragment> implements Unbinder {
  protected T target;

  public InformationMainFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws at bind time if the layout has no such view or if that view is not a WebView.
    target.wvInformation = finder.findRequiredViewAsType(source, R.id.wv_information, "field 'wvInformation'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wvInformation = null;

    this.target = null;
  }
}
