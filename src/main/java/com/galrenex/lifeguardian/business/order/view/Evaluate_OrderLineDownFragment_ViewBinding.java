/*
 * Fills the offline-evaluation fragment's five view fields by looking up each id in the source,
 * and sets those same fields back to null on unbind. The target reference is dropped after
 * unbinding, so a second call to unbind throws IllegalStateException instead of silently doing
 * nothing.
 */
package com.galrenex.lifeguardian.business.order.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.galrenex.lifeguardian.R;

public class Evaluate_OrderLineDownFragment_ViewBinding<T extends Evaluate_OrderLineDownFragment> implements Unbinder {
  protected T target;

  public Evaluate_OrderLineDownFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with an error that names the field if the id is missing from the layout or
    // the view has a different type.
    target.imgTitleBg = finder.findRequiredViewAsType(source, R.id.img_title_bg, "field 'imgTitleBg'", ImageView.class);
    target.tvOrgName = finder.findRequiredViewAsType(source, R.id.tv_orgName, "field 'tvOrgName'", TextView.class);
    target.tvServeName = finder.findRequiredViewAsType(source, R.id.tv_serveName, "field 'tvServeName'", TextView.class);
    target.imgTitle = finder.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", ImageView.class);
    target.ratingBar = finder.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", SimpleRatingBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgTitleBg = null;
    target.tvOrgName = null;
    target.tvServeName = null;
    target.imgTitle = null;
    target.ratingBar = null;

    this.target = null;
  }
}
