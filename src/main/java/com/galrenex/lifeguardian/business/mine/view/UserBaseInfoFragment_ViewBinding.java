/*
 * Attaches click handlers to twelve views of a UserBaseInfoFragment and removes them again. The
 * constructor finds each view by id, keeps it in a field and routes its taps to one of three
 * fragment methods. onClick serves the head, name, sex, birthday, save and address rows;
 * onSomaStatusClick serves height, weight and bwh; onTestClick serves the three health test rows.
 * No view is stored on the fragment itself. unbind clears every listener and field, and may run
 * only once.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class UserBaseInfoFragment_ViewBinding<T extends UserBaseInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Match each of these View fields to its view through the constructor's assignments, not through
   * its name.
   */
  private View view2131165469;

  private View view2131165249;

  private View view2131165244;

  private View view2131165232;

  private View view2131165321;

  private View view2131165470;

  private View view2131165471;

  private View view2131165470258;

  private View view2131165249259;

  private View view2131165244260;

  private View view2131165232261;

  public UserBaseInfoFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source, so every one of these twelve
    // ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.ly_head, "method 'onClick'");
    view2131165469 = view;
    // Debounced, so a repeat tap arriving before the first has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_userName, "method 'onClick'");
    view2131165249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_sex, "method 'onClick'");
    view2131165244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_birthday, "method 'onClick'");
    view2131165232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_personalInfo_save, "method 'onClick'");
    view2131165321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_address, "method 'onClick'");
    view2131165470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the rows route to onSomaStatusClick, which receives the tapped view and so can
    // tell height, weight and bwh apart.
    view = finder.findRequiredView(source, R.id.item_height, "method 'onSomaStatusClick'");
    view2131165471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSomaStatusClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_weight, "method 'onSomaStatusClick'");
    view2131165470258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSomaStatusClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_bwh, "method 'onSomaStatusClick'");
    view2131165249259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSomaStatusClick(p0);
      }
    });
    // The three health test rows share onTestClick and are told apart by the view it receives.
    view = finder.findRequiredView(source, R.id.item_healthTest1, "method 'onTestClick'");
    view2131165244260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_healthTest2, "method 'onTestClick'");
    view2131165232261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_healthTest3, "method 'onTestClick'");
    // This field is declared after the constructor; Java allows that, since fields are visible
    // across the whole class body.
    view2131165235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestClick(p0);
      }
    });
  }

  private View view2131165235;

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of calling methods on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing each listener drops its anonymous class's reference to the fragment, so the views
    // no longer keep it alive.
    view2131165469.setOnClickListener(null);
    view2131165469 = null;
    view2131165249.setOnClickListener(null);
    view2131165249 = null;
    view2131165244.setOnClickListener(null);
    view2131165244 = null;
    view2131165232.setOnClickListener(null);
    view2131165232 = null;
    view2131165321.setOnClickListener(null);
    view2131165321 = null;
    view2131165470.setOnClickListener(null);
    view2131165470 = null;
    view2131165471.setOnClickListener(null);
    view2131165471 = null;
    view2131165470258.setOnClickListener(null);
    view2131165470258 = null;
    view2131165249259.setOnClickListener(null);
    view2131165249259 = null;
    view2131165244260.setOnClickListener(null);
    view2131165244260 = null;
    view2131165232261.setOnClickListener(null);
    view2131165232261 = null;
    view2131165235.setOnClickListener(null);
    view2131165235 = null;

    // Cleared last, so the check at the top rejects any later call.
    this.target = null;
  }
}
