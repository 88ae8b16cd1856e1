/*
 * Binds GroupChatDetailFragment's annotated fields to views found in the source and wires four
 * clickable views to its handlers. The constructor does all lookups and listener setup, keeping
 * the clicked views so unbind can detach their listeners. unbind then clears the fragment's fields
 * and may be called only once.
 */
package com.galrenex.lifeguardian.business.service.chat.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.customview.SwitchView;

public class GroupChatDetailFragment_ViewBinding<T extends GroupChatDetailFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View layoutShowMoreUserView;

  private View startTimeView;

  private View layoutCleanRecordView;

  private View outGroupView;

  public GroupChatDetailFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView and its typed form throw when the id is absent from the source, so every
    // view bound here must exist in the layout.
    target.rcyUser = finder.findRequiredViewAsType(source, R.id.rcy_user, "field 'rcyUser'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.layout_showMoreUser, "field 'layoutShowMoreUser' and method 'onLayoutShowMoreUserClicked'");
    target.layoutShowMoreUser = finder.castView(view, R.id.layout_showMoreUser, "field 'layoutShowMoreUser'", LinearLayout.class);
    layoutShowMoreUserView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // then forwards to the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutShowMoreUserClicked();
      }
    });
    target.className = finder.findRequiredViewAsType(source, R.id.className, "field 'className'", TextView.class);
    target.classDetail = finder.findRequiredViewAsType(source, R.id.class_Detail, "field 'classDetail'", TextView.class);
    view = finder.findRequiredView(source, R.id.startTime, "field 'startTime' and method 'onStartTimeClicked'");
    target.startTime = finder.castView(view, R.id.startTime, "field 'startTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartTimeClicked();
      }
    });
    target.switchView = finder.findRequiredViewAsType(source, R.id.switchView, "field 'switchView'", SwitchView.class);
    view = finder.findRequiredView(source, R.id.layout_clean_record, "field 'layoutCleanRecord' and method 'onLayoutCleanRecordClicked'");
    target.layoutCleanRecord = finder.castView(view, R.id.layout_clean_record, "field 'layoutCleanRecord'", TextView.class);
    layoutCleanRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutCleanRecordClicked();
      }
    });
    // The leave-group view has no field on the fragment, only a click handler, so it is looked up
    // without a cast.
    view = finder.findRequiredView(source, R.id.tv_outGroup, "method 'onOutGroupClicked'");
    outGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOutGroupClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled so the fragment holds no views after unbind.
    target.rcyUser = null;
    target.layoutShowMoreUser = null;
    target.className = null;
    target.classDetail = null;
    target.startTime = null;
    target.switchView = null;
    target.layoutCleanRecord = null;

    // Removing the listeners drops their references to the fragment held through the views.
    layoutShowMoreUserView.setOnClickListener(null);
    layoutShowMoreUserView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    layoutCleanRecordView.setOnClickListener(null);
    layoutCleanRecordView = null;
    outGroupView.setOnClickListener(null);
    outGroupView = null;

    this.target = null;
  }
}
