/*
 * ButterKnife entry point for FreeMeasureAdapter.FreeMeasureViewHolder: bind returns a new
 * FreeMeasureAdapter$FreeMeasureViewHolder_ViewBinding that fills the holder's view fields from
 * source.
 */
package com.galrenex.lifeguardian.business.freemeasurepoint.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FreeMeasureAdapter$FreeMeasureViewHolder_ViewBinder implements ViewBinder<FreeMeasureAdapter.FreeMeasureViewHolder> {
  @Override
  public Unbinder bind(Finder finder, FreeMeasureAdapter.FreeMeasureViewHolder target, Object source) {
    return new FreeMeasureAdapter$FreeMeasureViewHolder_ViewBinding<>(target, finder, source);
  }
}
