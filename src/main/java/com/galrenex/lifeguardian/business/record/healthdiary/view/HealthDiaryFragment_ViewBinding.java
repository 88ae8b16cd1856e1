/*
 * ButterKnife binding for HealthDiaryFragment: the constructor puts the rcyHealthDiary
 * RecyclerView into the fragment, and unbind clears it again.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.view;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class HealthDiaryFragment_ViewBinding<T extends HealthDiaryFragment> implements Unbinder {
  protected T target;

  public HealthDiaryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView; the message names the field.
    target.rcyHealthDiary = finder.findRequiredViewAsType(source, R.id.rcyHealthDiary, "field 'rcyHealthDiary'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcyHealthDiary = null;

    this.target = null;
  }
}
