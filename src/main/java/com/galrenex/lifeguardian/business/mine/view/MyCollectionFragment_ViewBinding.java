/*
 * Fills MyCollectionFragment's recycler and swipe-refresh fields with views found by id in the
 * source when constructed, and sets them to null again on unbind. The binding holds the fragment
 * until then, and a second unbind throws because target is already null.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class MyCollectionFragment_ViewBinding<T extends MyCollectionFragment> implements Unbinder {
  protected T target;

  public MyCollectionFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup: a missing id, or a view of another type, fails here instead of leaving
    // the field null.
    target.rcyCollection = finder.findRequiredViewAsType(source, R.id.rcyCollection, "field 'rcyCollection'", RecyclerView.class);
    target.swipeCollection = finder.findRequiredViewAsType(source, R.id.swipeCollection, "field 'swipeCollection'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcyCollection = null;
    target.swipeCollection = null;

    this.target = null;
  }
}
