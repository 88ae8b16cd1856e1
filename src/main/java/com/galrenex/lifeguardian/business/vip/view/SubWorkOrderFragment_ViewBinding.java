/*
 * Wires SubWorkOrderFragment to its layout: three views are stored on its fields and three more
 * get click listeners that all call the same onViewClicked, which has to tell them apart by the
 * clicked view. The constructor does every lookup and listener setup; unbind reverses both and may
 * run only once, since it nulls target.
 */
package com.galrenex.lifeguardian.business.vip.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.galrenex.lifeguardian.R;

/** Binds the fields and click handlers that SubWorkOrderFragment marks with @BindView and @OnClick. */
public class SubWorkOrderFragment_ViewBinding<T extends SubWorkOrderFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener; the fragment never receives this view.
   */
  private View view_ll_appoint_time;

  private View view_btn_send;

  private View view_title_tv_back;

  public SubWorkOrderFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTvAppointProgram = finder.findRequiredViewAsType(source, R.id.tv_appoint_program, "field 'mTvAppointProgram'", TextView.class);
    target.mTvAppointTime = finder.findRequiredViewAsType(source, R.id.tv_appoint_time, "field 'mTvAppointTime'", TextView.class);
    target.mEdtIns = finder.findRequiredViewAsType(source, R.id.edt_ins, "field 'mEdtIns'", EditText.class);
    // Fails with an exception if ll_appoint_time is missing; the quoted text names the handler in
    // that error.
    view = finder.findRequiredView(source, R.id.ll_appoint_time, "method 'onViewClicked'");
    view_ll_appoint_time = view;
    // Debounced listener: taps that arrive before it re-enables itself on the next main-thread
    // pass are dropped, so a fast double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    view_btn_send = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv_back, "method 'onViewClicked'");
    view_title_tv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAppointProgram = null;
    target.mTvAppointTime = null;
    target.mEdtIns = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the fragment.
    view_ll_appoint_time.setOnClickListener(null);
    view_ll_appoint_time = null;
    view_btn_send.setOnClickListener(null);
    view_btn_send = null;
    view_title_tv_back.setOnClickListener(null);
    view_title_tv_back = null;
    this.target = null;
  }
}
