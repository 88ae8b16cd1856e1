/*
 * Assigns the required PhotoView with id image to the fragment's image field. unbind nulls that
 * field and the target, so a second unbind throws IllegalStateException.
 */
package com.galrenex.lifeguardian.business.common.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

import uk.co.senab.photoview.PhotoView;

public class ImageFragment_ViewBinding<T extends ImageFragment> implements Unbinder {
  protected T target;

  public ImageFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", PhotoView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;

    this.target = null;
  }
}
