/*
 * Butter Knife binding for the habit add or amend fragment. The constructor fills fourteen view
 * fields on the fragment and wires ten of those views (type, time, confirm and the seven weekday
 * views from Sunday to Saturday) to one onViewClicked method, which receives the clicked view and
 * has to branch on it. The ten clickable views are also held in private fields. unbind clears the
 * fragment's fields first, then detaches the listeners, and finally nulls target, after which a
 * second call throws.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.galrenex.lifeguardian.R;

public class HabitManagerAddOrAmendFragment_ViewBinding<T extends HabitManagerAddOrAmendFragment> implements Unbinder {
  protected T target;

  /**
   * One private reference per clickable view, so unbind can still detach listeners after it has
   * already cleared the fragment's own fields.
   */
  private View viewTvAlarmManagerType;
  private View viewTvAlarmManagerTime;
  private View viewTvHabitManagerAddConfirm;
  /**
   * The seven weekday references run from Sunday to Saturday, the same order in which the
   * constructor binds them.
   */
  private View viewTvAlarmManagerSun;
  private View viewTvAlarmManagerMon;
  private View viewTvAlarmManagerTue;
  private View viewTvAlarmManagerWed;
  private View viewTvAlarmManagerThu;
  private View viewTvAlarmManagerFri;
  private View viewTvAlarmManagerSat;

  /**
   * The findRequired lookups throw when an id is missing from source, so a layout lacking any of
   * these fourteen ids fails here instead of leaving a null field.
   */
  public HabitManagerAddOrAmendFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // These first four views are fields only and get no listener, so taps on them never reach
    // onViewClicked.
    target.mTvAlarmManagerRepeat = finder.findRequiredViewAsType(source, R.id.tv_alarm_manager_repeat, "field 'mTvAlarmManagerRepeat'", TextView.class);
    target.mTvHabitManagerLastText = finder.findRequiredViewAsType(source, R.id.tv_habit_manager_last_text, "field 'mTvHabitManagerLastText'", TextView.class);
    target.mLlHabitManagerRepeat = finder.findRequiredViewAsType(source, R.id.ll_habit_manager_repeat, "field 'mLlHabitManagerRepeat'", LinearLayout.class);
    // Bound as a plain View without a cast, so a view of any type with this id is accepted.
    target.mLineHabitManagerRepeat = finder.findRequiredView(source, R.id.line_habit_manager_repeat, "field 'mLineHabitManagerRepeat'");
    // The description names both the field and the method, so the error for a missing id shows
    // which binding failed.
    view = finder.findRequiredView(source, R.id.tv_alarm_manager_type, "field 'mTvAlarmManagerType' and method 'onViewClicked'");
    // castView reuses the view found above and only checks that it is a TextView, so the id is not
    // looked up a second time.
    target.mTvAlarmManagerType = finder.castView(view, R.id.tv_alarm_manager_type, "field 'mTvAlarmManagerType'", TextView.class);
    // Stored before the listener is set; unbind uses this reference, because it has already nulled
    // mTvAlarmManagerType by the time it removes listeners.
    viewTvAlarmManagerType = view;
    // Clicks go through the debouncing wrapper and then pass the view itself on, so onViewClicked
    // can tell the ten sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The time view follows the same steps as the type view: find, cast, store the reference, set
    // the listener.
    view = finder.findRequiredView(source, R.id.tv_alarm_manager_time, "field 'mTvAlarmManagerTime' and method 'onViewClicked'");
    target.mTvAlarmManagerTime = finder.castView(view, R.id.tv_alarm_manager_time, "field 'mTvAlarmManagerTime'", TextView.class);
    viewTvAlarmManagerTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm view has no handler of its own; its click reaches the same shared method as
    // every other view here.
    view = finder.findRequiredView(source, R.id.tv_habit_manager_add_confirm, "field 'mTvHabitManagerAddConfirm' and method 'onViewClicked'");
    target.mTvHabitManagerAddConfirm = finder.castView(view, R.id.tv_habit_manager_add_confirm, "field 'mTvHabitManagerAddConfirm'", TextView.class);
    viewTvHabitManagerAddConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each weekday from Sunday to Saturday repeats this pattern with its own id, so adding or
    // removing a day needs the fragment field, the private reference and both unbind lines.
    view = finder.findRequiredView(source, R.id.tv_alarm_manager_sun, "field 'mTvAlarmManagerSun' and method 'onViewClicked'");
    target.mTvAlarmManagerSun = finder.castView(view, R.id.tv_alarm_manager_sun, "field 'mTvAlarmManagerSun'", TextView.class);
    viewTvAlarmManagerSun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_alarm_manager_mon, "field 'mTvAlarmManagerMon' and method 'onViewClicked'");
    target.mTvAlarmManagerMon = finder.castView(view, R.id.tv_alarm_manager_mon, "field 'mTvAlarmManagerMon'", TextView.class);
    viewTvAlarmManagerMon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_alarm_manager_tue, "field 'mTvAlarmManagerTue' and method 'onViewClicked'");
    target.mTvAlarmManagerTue = finder.castView(view, R.id.tv_alarm_manager_tue, "field 'mTvAlarmManagerTue'", TextView.class);
    viewTvAlarmManagerTue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_alarm_manager_wed, "field 'mTvAlarmManagerWed' and method 'onViewClicked'");
    target.mTvAlarmManagerWed = finder.castView(view, R.id.tv_alarm_manager_wed, "field 'mTvAlarmManagerWed'", TextView.class);
    viewTvAlarmManagerWed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_alarm_manager_thu, "field 'mTvAlarmManagerThu' and method 'onViewClicked'");
    target.mTvAlarmManagerThu = finder.castView(view, R.id.tv_alarm_manager_thu, "field 'mTvAlarmManagerThu'", TextView.class);
    viewTvAlarmManagerThu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_alarm_manager_fri, "field 'mTvAlarmManagerFri' and method 'onViewClicked'");
    target.mTvAlarmManagerFri = finder.castView(view, R.id.tv_alarm_manager_fri, "field 'mTvAlarmManagerFri'", TextView.class);
    viewTvAlarmManagerFri = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Saturday completes the set of seven; each weekday listener passes its own view on, so the
    // handler can see which day was tapped.
    view = finder.findRequiredView(source, R.id.tv_alarm_manager_sat, "field 'mTvAlarmManagerSat' and method 'onViewClicked'");
    target.mTvAlarmManagerSat = finder.castView(view, R.id.tv_alarm_manager_sat, "field 'mTvAlarmManagerSat'", TextView.class);
    viewTvAlarmManagerSat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Order matters: fragment fields are cleared first, listeners are then removed through the
   * private references, and target is cleared last so the guard below catches any repeat call.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws rather than doing nothing, because target is null after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All fourteen fragment fields are cleared, including the four that never had a listener.
    target.mTvAlarmManagerType = null;
    target.mTvAlarmManagerTime = null;
    target.mTvAlarmManagerRepeat = null;
    target.mTvAlarmManagerSun = null;
    target.mTvAlarmManagerMon = null;
    target.mTvAlarmManagerTue = null;
    target.mTvAlarmManagerWed = null;
    target.mTvAlarmManagerThu = null;
    target.mTvAlarmManagerFri = null;
    target.mTvAlarmManagerSat = null;
    target.mTvHabitManagerAddConfirm = null;
    target.mTvHabitManagerLastText = null;
    target.mLlHabitManagerRepeat = null;
    target.mLineHabitManagerRepeat = null;

    // Each listener is removed before its reference is dropped, so a late click cannot call into
    // the fragment after unbinding.
    viewTvAlarmManagerType.setOnClickListener(null);
    viewTvAlarmManagerType = null;
    viewTvAlarmManagerTime.setOnClickListener(null);
    viewTvAlarmManagerTime = null;
    viewTvHabitManagerAddConfirm.setOnClickListener(null);
    viewTvHabitManagerAddConfirm = null;
    viewTvAlarmManagerSun.setOnClickListener(null);
    viewTvAlarmManagerSun = null;
    viewTvAlarmManagerMon.setOnClickListener(null);
    viewTvAlarmManagerMon = null;
    viewTvAlarmManagerTue.setOnClickListener(null);
    viewTvAlarmManagerTue = null;
    viewTvAlarmManagerWed.setOnClickListener(null);
    viewTvAlarmManagerWed = null;
    viewTvAlarmManagerThu.setOnClickListener(null);
    viewTvAlarmManagerThu = null;
    viewTvAlarmManagerFri.setOnClickListener(null);
    viewTvAlarmManagerFri = null;
    viewTvAlarmManagerSat.setOnClickListener(null);
    viewTvAlarmManagerSat = null;

    // Cleared last; after this the binding holds no reference to the fragment.
    this.target = null;
  }
}
