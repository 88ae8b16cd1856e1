/*
 * Assigns the four view fields of a WorkOrderFragment when constructed and nulls them again on
 * unbind, holding the target in between.
 */
package com.galrenex.lifeguardian.business.vip.view;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class WorkOrderFragment_ViewBinding<T extends WorkOrderFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: a missing id or a view of the wrong type fails here instead of
   * leaving the field null.
   */
  public WorkOrderFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRcyOrderNotes = finder.findRequiredViewAsType(source, R.id.rcy_order_notes, "field 'mRcyOrderNotes'", RecyclerView.class);
    target.mLlOrderHistory = finder.findRequiredViewAsType(source, R.id.ll_order_history, "field 'mLlOrderHistory'", LinearLayout.class);
    target.mLlProgramIns = finder.findRequiredViewAsType(source, R.id.ll_program_ins, "field 'mLlProgramIns'", LinearLayout.class);
    target.mWebViewBuy = finder.findRequiredViewAsType(source, R.id.webViewBuy, "field 'mWebViewBuy'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one clears the target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcyOrderNotes = null;
    target.mLlOrderHistory = null;
    target.mLlProgramIns = null;
    target.mWebViewBuy = null;

    this.target = null;
  }
}
