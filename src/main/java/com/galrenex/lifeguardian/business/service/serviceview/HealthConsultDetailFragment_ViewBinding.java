/*
 * Finds the fragment's two bound views, rcyJudge and tvConsultPrice, in the given source and
 * assigns them to its package-visible fields; unbind clears both fields and drops the target.
 */
package com.galrenex.lifeguardian.business.service.serviceview;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class HealthConsultDetailFragment_ViewBinding<T extends HealthConsultDetailFragment> implements Unbinder {
  protected T target;

  public HealthConsultDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails immediately if the layout lacks the id or the view is not of
    // the requested type.
    target.rcyJudge = finder.findRequiredViewAsType(source, R.id.rcyJudge, "field 'rcyJudge'", RecyclerView.class);
    target.tvConsultPrice = finder.findRequiredViewAsType(source, R.id.tvConsultPrice, "field 'tvConsultPrice'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcyJudge = null;
    target.tvConsultPrice = null;

    this.target = null;
  }
}
