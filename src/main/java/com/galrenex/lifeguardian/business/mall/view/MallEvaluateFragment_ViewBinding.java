/*
 * Fills MallEvaluateFragment's comment list and three rating bars from the source views and clears
 * them in unbind; a second unbind throws because target is already null.
 */
package com.galrenex.lifeguardian.business.mall.view;

import android.support.v7.widget.RecyclerView;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class MallEvaluateFragment_ViewBinding<T extends MallEvaluateFragment> implements Unbinder {
  protected T target;

  public MallEvaluateFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and typed, so a missing view or a view of another class fails the
    // bind; the lv_comments id feeds the field lvComment, which is a RecyclerView.
    target.lvComment = finder.findRequiredViewAsType(source, R.id.lv_comments, "field 'lvComment'", RecyclerView.class);
    target.mRatingBarZhiLiang = finder.findRequiredViewAsType(source, R.id.m_ratingBar_zhiliang, "field 'mRatingBarZhiLiang'", RatingBar.class);
    target.mRatingBarFuwu = finder.findRequiredViewAsType(source, R.id.m_ratingBar_fuwu, "field 'mRatingBarFuwu'", RatingBar.class);
    target.mRatingBarWuliu = finder.findRequiredViewAsType(source, R.id.m_ratingBar_wuliu, "field 'mRatingBarWuliu'", RatingBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvComment = null;
    target.mRatingBarZhiLiang = null;
    target.mRatingBarFuwu = null;
    target.mRatingBarWuliu = null;

    this.target = null;
  }
}
