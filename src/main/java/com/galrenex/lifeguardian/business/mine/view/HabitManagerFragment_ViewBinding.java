/*
 * Binds the habit manager fragment's switch, alarm list and add icon to its fields, and routes
 * add-icon taps to onViewClicked; unbind reverses this, so a binding can be cleared only once and
 * a second unbind throws.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class HabitManagerFragment_ViewBinding<T extends HabitManagerFragment> implements Unbinder {
  protected T target;

  private View viewIvMemberHabitManagerAdd;

  public HabitManagerFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mSwitchHabitManager = finder.findRequiredViewAsType(source, R.id.switch_habit_manager, "field 'mSwitchHabitManager'", Switch.class);
    target.mRvMemberHabitManagerAlarm = finder.findRequiredViewAsType(source, R.id.rv_member_habit_manager_alarm, "field 'mRvMemberHabitManagerAlarm'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_member_habit_manager_add, "field 'mIvMemberHabitManagerAdd' and method 'onViewClicked'");
    target.mIvMemberHabitManagerAdd = finder.castView(view, R.id.iv_member_habit_manager_add, "field 'mIvMemberHabitManagerAdd'", ImageView.class);
    // Keeps the add icon's view so that unbind can detach its listener after the target's field
    // has been nulled.
    viewIvMemberHabitManagerAdd = view;
    // Taps go to the fragment's onViewClicked through ButterKnife's debouncing wrapper rather than
    // a plain listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the exception stops a second call from touching
    // views that were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwitchHabitManager = null;
    target.mRvMemberHabitManagerAlarm = null;
    target.mIvMemberHabitManagerAdd = null;

    viewIvMemberHabitManagerAdd.setOnClickListener(null);
    viewIvMemberHabitManagerAdd = null;

    this.target = null;
  }
}
