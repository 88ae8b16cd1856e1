/*
 * Links each view field of SerPackageDetailFragment to its layout view and clears those fields
 * again. The constructor looks up every ID in source through the Finder and stores the cast view
 * on the fragment. unbind sets the same fields to null and drops the target, so it can run only
 * once.
 */
package com.galrenex.lifeguardian.business.vip.view.compackage;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class SerPackageDetailFragment_ViewBinding<T extends SerPackageDetailFragment> implements Unbinder {
  protected T target;

  public SerPackageDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required. The quoted field name labels the error raised if the ID is absent
    // from source or the view has another type.
    target.mIvService = finder.findRequiredViewAsType(source, R.id.iv_service, "field 'mIvService'", ImageView.class);
    target.mTvServiceName = finder.findRequiredViewAsType(source, R.id.tv_serviceName, "field 'mTvServiceName'", TextView.class);
    target.mTvCurrentPrice = finder.findRequiredViewAsType(source, R.id.tv_currentPrice, "field 'mTvCurrentPrice'", TextView.class);
    target.mTvOriginalPrice = finder.findRequiredViewAsType(source, R.id.tv_originalPrice, "field 'mTvOriginalPrice'", TextView.class);
    target.mTvDueDay = finder.findRequiredViewAsType(source, R.id.tv_dueDay, "field 'mTvDueDay'", TextView.class);
    target.mTvIntendedFor = finder.findRequiredViewAsType(source, R.id.tv_intendedFor, "field 'mTvIntendedFor'", TextView.class);
    target.mTvServiceDay = finder.findRequiredViewAsType(source, R.id.tv_serviceDay, "field 'mTvServiceDay'", TextView.class);
    target.mTvActivateCard = finder.findRequiredViewAsType(source, R.id.tv_activateCard, "field 'mTvActivateCard'", TextView.class);
    target.mTvPayRightNow = finder.findRequiredViewAsType(source, R.id.tv_payRightNow, "field 'mTvPayRightNow'", TextView.class);
    target.wvSerPackDetail = finder.findRequiredViewAsType(source, R.id.wv_ser_pack_detail, "field 'wvSerPackDetail'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases the fragment's references to all ten bound views, including the WebView.
    target.mIvService = null;
    target.mTvServiceName = null;
    target.mTvCurrentPrice = null;
    target.mTvOriginalPrice = null;
    target.mTvDueDay = null;
    target.mTvIntendedFor = null;
    target.mTvServiceDay = null;
    target.mTvActivateCard = null;
    target.mTvPayRightNow = null;
    target.wvSerPackDetail = null;

    this.target = null;
  }
}
