/*
 * Assigns the fragment's title_add and rcyNotice from views looked up in source, and sets both to
 * null on unbind. findRequiredViewAsType fails if either id is missing or has the wrong view type.
 */
package com.galrenex.lifeguardian.business.family.view;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class MeasureNoticeFragment_ViewBinding<T extends MeasureNoticeFragment> implements Unbinder {
  protected T target;

  public MeasureNoticeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title_add = finder.findRequiredViewAsType(source, R.id.titleBar_img_add, "field 'title_add'", ImageView.class);
    target.rcyNotice = finder.findRequiredViewAsType(source, R.id.rcyNotice, "field 'rcyNotice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_add = null;
    target.rcyNotice = null;

    this.target = null;
  }
}
