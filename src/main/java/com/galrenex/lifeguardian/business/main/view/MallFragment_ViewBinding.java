/*
 * Binds MallFragment's mWebView field to the WebView with id webView when constructed and nulls it
 * in unbind, so the fragment stops referencing that view.
 */
package com.galrenex.lifeguardian.business.main.view;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class MallFragment_ViewBinding<T extends MallFragment> implements Unbinder {
  protected T target;

  public MallFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mWebView = finder.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;

    this.target = null;
  }
}
