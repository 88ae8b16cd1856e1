/*
 * Looks up each of the service-evaluation fragment's four views by id in the source, assigns them
 * to the matching fields, and nulls those fields again on unbind. Once the target reference is
 * cleared, a second call to unbind throws IllegalStateException.
 */
package com.galrenex.lifeguardian.business.order.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.galrenex.lifeguardian.R;

public class Evaluate_ServiceAdvisory_Fragment_ViewBinding<T extends Evaluate_ServiceAdvisory_Fragment> implements Unbinder {
  protected T target;

  public Evaluate_ServiceAdvisory_Fragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent or the view has the
    // wrong type.
    target.imgAvatar = finder.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.detail = finder.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.ratingBar = finder.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", SimpleRatingBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAvatar = null;
    target.name = null;
    target.detail = null;
    target.ratingBar = null;

    this.target = null;
  }
}
