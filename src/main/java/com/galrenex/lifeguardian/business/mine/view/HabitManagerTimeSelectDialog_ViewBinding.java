/*
 * Butter Knife binding that fills the dialog's single RecyclerView field from the view tree and
 * clears it on unbind, with no listeners attached.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.support.v7.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.galrenex.lifeguardian.R;

public class HabitManagerTimeSelectDialog_ViewBinding<T extends HabitManagerTimeSelectDialog> implements Unbinder {
  protected T target;

  public HabitManagerTimeSelectDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mRvDialogHmSelectType = finder.findRequiredViewAsType(source, R.id.rv_dialog_hm_select_type, "field 'mRvDialogHmSelectType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvDialogHmSelectType = null;

    this.target = null;
  }
}
