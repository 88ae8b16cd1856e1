/*
 * Each listener forwards the clicked view itself, so the fragment's single onViewClicked can tell
 * the three sources apart by id. The clicked views are held here because the fragment keeps only
 * tvMore, and unbind needs them to remove the listeners.
 */
package com.galrenex.lifeguardian.business.mall.view;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

/**
 * Binds the "more" text and sends the three clickable views to onViewClicked.
 */
public class MallOrderDetailFragment_ViewBinding<T extends MallOrderDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove its listener; the fragment has no field for this view.
   */
  private View ivArrowWriteReturnView;

  private View tvOfflineSubmitView;

  private View tvMoreView;

  public MallOrderDetailFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    // tv_more is both a field and a click source, so it is found once as a plain View for the
    // listener and then cast for the field.
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // Butter Knife's debouncing listener ignores further clicks until the re-enable it posts to
    // the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_arrow_write_return, "method 'onViewClicked'");
    ivArrowWriteReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_offline_submit, "method 'onViewClicked'");
    tvOfflineSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null at its end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMore = null;

    ivArrowWriteReturnView.setOnClickListener(null);
    ivArrowWriteReturnView = null;
    tvOfflineSubmitView.setOnClickListener(null);
    tvOfflineSubmitView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;

    this.target = null;
  }
}
