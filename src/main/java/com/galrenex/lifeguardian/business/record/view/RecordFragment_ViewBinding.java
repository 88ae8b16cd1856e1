/*
 * ButterKnife binding for RecordFragment: the constructor sets mTvMedical and, through click,
 * wires four card views to target.onClick. It keeps each card view so that unbind can later detach
 * its listener. unbind clears the field, removes the four listeners and drops target; a second
 * call throws.
 */
package com.galrenex.lifeguardian.business.record.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class RecordFragment_ViewBinding<T extends RecordFragment> implements Unbinder {
  protected T target;

  /**
   * The card views are kept only so unbind can remove their listeners.
   */
  private View cardView1;
  private View cardView2;
  private View cardView3;
  private View cardView4;

  public RecordFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTvMedical = finder.findRequiredViewAsType(source, R.id.tv_medical, "field 'mTvMedical'", TextView.class);
    cardView1 = click(target, finder, source, R.id.card_view1);
    cardView2 = click(target, finder, source, R.id.card_view2);
    cardView3 = click(target, finder, source, R.id.card_view3);
    cardView4 = click(target, finder, source, R.id.card_view4);
  }

  /**
   * Finds a required view, routes its clicks to target.onClick, and returns the view so the caller
   * can store it.
   */
  private View click(final T target, Finder finder, Object source, int id) {
    View view = finder.findRequiredView(source, id, "method 'onClick'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap does not reach
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick gets the tapped view, so the fragment tells the four cards apart by that view's
        // id.
        target.onClick(p0);
      }
    });
    return view;
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvMedical = null;

    // Removes each listener before the view field is nulled, since once the field is nulled the
    // view can no longer be reached to detach a listener that still refers to target.
    cardView1.setOnClickListener(null);
    cardView1 = null;
    cardView2.setOnClickListener(null);
    cardView2 = null;
    cardView3.setOnClickListener(null);
    cardView3 = null;
    cardView4.setOnClickListener(null);
    cardView4 = null;

    this.target = null;
  }
}
