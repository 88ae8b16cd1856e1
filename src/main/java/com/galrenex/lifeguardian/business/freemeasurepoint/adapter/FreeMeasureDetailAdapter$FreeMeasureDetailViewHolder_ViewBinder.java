/*
 * ButterKnife entry point for FreeMeasureDetailAdapter.FreeMeasureDetailViewHolder: bind returns a
 * new FreeMeasureDetailAdapter$FreeMeasureDetailViewHolder_ViewBinding that fills the holder's
 * logo and name from source.
 */
package com.galrenex.lifeguardian.business.freemeasurepoint.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FreeMeasureDetailAdapter$FreeMeasureDetailViewHolder_ViewBinder implements ViewBinder<FreeMeasureDetailAdapter.FreeMeasureDetailViewHolder> {
  @Override
  public Unbinder bind(Finder finder, FreeMeasureDetailAdapter.FreeMeasureDetailViewHolder target, Object source) {
    return new FreeMeasureDetailAdapter$FreeMeasureDetailViewHolder_ViewBinding<>(target, finder, source);
  }
}
