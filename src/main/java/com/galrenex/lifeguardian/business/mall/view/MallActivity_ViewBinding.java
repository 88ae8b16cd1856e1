/*
 * Fills MallActivity's mWebView and ll fields by looking up the webView and ll views in the
 * source, and clears them again in unbind.
 */
package com.galrenex.lifeguardian.business.mall.view;

import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class MallActivity_ViewBinding<T extends MallActivity> implements Unbinder {
  protected T target;

  public MallActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mWebView = finder.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.ll = finder.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.ll = null;

    this.target = null;
  }
}
