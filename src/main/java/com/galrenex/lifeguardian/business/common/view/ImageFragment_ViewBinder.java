/*
 * Returns an ImageFragment_ViewBinding, which fills the target fragment's view field from the
 * source and clears it on unbind.
 */
package com.galrenex.lifeguardian.business.common.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageFragment_ViewBinder implements ViewBinder<ImageFragment> {
  @Override public Unbinder bind(final Finder finder, final ImageFragment target, Object source) {
    return new ImageFragment_ViewBinding<>(target, finder, source);
  }
}
