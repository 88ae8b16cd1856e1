/*
 * ButterKnife binding for AddDietFragment: the constructor puts the rcyAddDiet RecyclerView into
 * the fragment, and unbind clears it again.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.view;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class AddDietFragment_ViewBinding<T extends AddDietFragment> implements Unbinder {
  protected T target;

  public AddDietFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView; the message names the field.
    target.rcyAddDiet = finder.findRequiredViewAsType(source, R.id.rcyAddDiet, "field 'rcyAddDiet'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcyAddDiet = null;

    this.target = null;
  }
}
