/*
 * Looks up the WebView with id wv_information and stores it on PhysicalComFragment; unbind nulls
 * it and then target, so it can run only once.
 */
package com.galrenex.lifeguardian.business.vip.view;

import android.webkit.WebView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.galrenex.lifeguardian.R;

/** Binds the fields and click handlers that PhysicalComFragment marks with @BindView and @OnClick. */
public class PhysicalComFragment_ViewBinding<T extends PhysicalComFragment> implements Unbinder {
  protected T target;

  public PhysicalComFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws, naming this field, if the layout lacks wv_information or that view is not a WebView.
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
