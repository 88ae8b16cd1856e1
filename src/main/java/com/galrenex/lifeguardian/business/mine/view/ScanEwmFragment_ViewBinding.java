/*
 * Wires the scan screen's views to a ScanEwmFragment and undoes that wiring later. The constructor
 * looks up two layout containers and two images and stores each on the fragment. It routes taps on
 * both images to the fragment's onClick, and keeps those two image views itself so unbind can
 * detach their listeners. unbind must run at most once, after the constructor, and it leaves the
 * fragment's view fields null.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class ScanEwmFragment_ViewBinding<T extends ScanEwmFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the tap listener from this image view.
   */
  private View view2131165807;

  private View view2131165804;

  public ScanEwmFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.llErweiMa = finder.findRequiredViewAsType(source, R.id.llErweiMa, "field 'llErweiMa'", LinearLayout.class);
    target.llBianMa = finder.findRequiredViewAsType(source, R.id.llBianMa, "field 'llBianMa'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.imageErweima, "field 'imageErweima' and method 'onClick'");
    target.imageErweima = finder.castView(view, R.id.imageErweima, "field 'imageErweima'", ImageView.class);
    view2131165807 = view;
    // Butter Knife's debouncing listener drops a repeat tap that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageBianma, "field 'imageBianma' and method 'onClick'");
    target.imageBianma = finder.castView(view, R.id.imageBianma, "field 'imageBianma'", ImageView.class);
    view2131165804 = view;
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
    // A second call fails here, because the first call cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llErweiMa = null;
    target.llBianMa = null;
    target.imageErweima = null;
    target.imageBianma = null;

    view2131165807.setOnClickListener(null);
    view2131165807 = null;
    view2131165804.setOnClickListener(null);
    view2131165804 = null;

    this.target = null;
  }
}
