/*
 * Connects InformationDetailFragment to its layout for Butter Knife. The constructor looks up the
 * WebView and the two title-bar image views through the Finder and stores them in the fragment's
 * package-visible fields. It sends clicks on both images to the fragment's single onClick, which
 * tells them apart by view id. unbind reverses this: it nulls the fragment fields, removes both
 * click listeners and drops the target, so a second unbind throws IllegalStateException.
 */
package com.galrenex.lifeguardian.business.information.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class InformationDetailFragment_ViewBinding<T extends InformationDetailFragment> implements Unbinder {
  protected T target;

  private View titleBarImgRight2View;

  private View titleBarImgRightView;

  public InformationDetailFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.wvInformation = finder.findRequiredViewAsType(source, R.id.wv_information, "field 'wvInformation'", WebView.class);
    View view;
    view = finder.findRequiredView(source, R.id.titleBar_img_right2, "field 'titleBarImgRight2' and method 'onClick'");
    target.titleBarImgRight2 = finder.castView(view, R.id.titleBar_img_right2, "field 'titleBarImgRight2'", ImageView.class);
    titleBarImgRight2View = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been processed,
    // so rapid taps on an icon reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleBar_img_right, "field 'titleBarImgRight' and method 'onClick'");
    target.titleBarImgRight = finder.castView(view, R.id.titleBar_img_right, "field 'titleBarImgRight'", ImageView.class);
    titleBarImgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wvInformation = null;
    target.titleBarImgRight2 = null;
    target.titleBarImgRight = null;

    titleBarImgRight2View.setOnClickListener(null);
    titleBarImgRight2View = null;
    titleBarImgRightView.setOnClickListener(null);
    titleBarImgRightView = null;

    this.target = null;
  }
}
