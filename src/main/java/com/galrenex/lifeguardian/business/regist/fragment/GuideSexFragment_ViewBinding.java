/*
 * Finds the two choice images of GuideSexFragment by id with findRequiredViewAsType and assigns
 * them to its fields. unbind() sets the fields and the target to null; a second call throws.
 */
package com.galrenex.lifeguardian.business.regist.fragment;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class GuideSexFragment_ViewBinding<T extends GuideSexFragment> implements Unbinder {
  protected T target;

  public GuideSexFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mIvGirl = finder.findRequiredViewAsType(source, R.id.iv_girl, "field 'mIvGirl'", ImageView.class);
    target.mIvBoy = finder.findRequiredViewAsType(source, R.id.iv_boy, "field 'mIvBoy'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvGirl = null;
    target.mIvBoy = null;

    this.target = null;
  }
}
