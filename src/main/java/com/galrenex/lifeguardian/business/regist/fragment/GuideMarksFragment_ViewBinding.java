/*
 * Finds the grid and the two step buttons of GuideMarksFragment by id in the source and assigns
 * them to its fields. findRequiredViewAsType throws if a view is absent or has another type.
 * unbind() sets the fields and the target to null, so a second call throws.
 */
package com.galrenex.lifeguardian.business.regist.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class GuideMarksFragment_ViewBinding<T extends GuideMarksFragment> implements Unbinder {
  protected T target;

  public GuideMarksFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRcyMarks = finder.findRequiredViewAsType(source, R.id.rcy_marks, "field 'mRcyMarks'", RecyclerView.class);
    target.mBtnPrevious = finder.findRequiredViewAsType(source, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
    target.mBtnNext = finder.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcyMarks = null;
    target.mBtnPrevious = null;
    target.mBtnNext = null;

    this.target = null;
  }
}
