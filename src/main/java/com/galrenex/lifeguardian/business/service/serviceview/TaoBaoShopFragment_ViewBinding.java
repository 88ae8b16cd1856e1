/*
 * Looks up the WebView with id wv_taobaoshop and stores it on TaoBaoShopFragment; unbind drops
 * that reference and may run only once, because it nulls target.
 */
package com.galrenex.lifeguardian.business.service.serviceview;

import android.webkit.WebView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.galrenex.lifeguardian.R;

/** Binds the fields and click handlers that TaoBaoShopFragment marks with @BindView and @OnClick. */
public class TaoBaoShopFragment_ViewBinding<T extends TaoBaoShopFragment> implements Unbinder {
  protected T target;

  public TaoBaoShopFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mWvTaobaoshop = finder.findRequiredViewAsType(source, R.id.wv_taobaoshop, "field 'mWvTaobaoshop'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the field lets the fragment outlive its view without holding on to the WebView.
    target.mWvTaobaoshop = null;

    this.target = null;
  }
}
