/*
 * Connects a DeviceBaseFragment to its layout. The constructor looks up each required view by id,
 * stores it in the fragment's fields and attaches click listeners, and unbind later reverses this.
 * Four clickable views are also kept in this object's own fields so unbind can detach their
 * listeners. Three of them forward to onViewClicked with the clicked view, so the fragment tells
 * them apart by id, while the title-bar menu calls onMenuClick. unbind may run only once after
 * construction.
 */
package com.galrenex.lifeguardian.business.measure.device.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.customview.CustomTitleBar;

public class DeviceBaseFragment_ViewBinding<T extends DeviceBaseFragment> implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Re-test view, kept only so unbind can remove its click listener.
   */
  private View view2131755488;

  /**
   * Title-bar menu view; it and the next two fields (instruction and health-advisory views) are
   * kept for the same reason.
   */
  private View view2131757036;

  private View view2131755487;

  private View view2131755489;

  public DeviceBaseFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so the
    // layout must contain every one of these views.
    target.tvConnectStatus = finder.findRequiredViewAsType(source, R.id.tv_bleconnet, "field 'tvConnectStatus'", TextView.class);
    target.headContentLayout = finder.findRequiredViewAsType(source, R.id.content, "field 'headContentLayout'", LinearLayout.class);
    target.imgLoading = finder.findRequiredViewAsType(source, R.id.imgLoading, "field 'imgLoading'", ImageView.class);
    target.tvTestMsg = finder.findRequiredViewAsType(source, R.id.tv_testMsg, "field 'tvTestMsg'", TextView.class);
    target.strTesttime = finder.findRequiredViewAsType(source, R.id.testtime, "field 'strTesttime'", TextView.class);
    target.mResultRcyView = finder.findRequiredViewAsType(source, R.id.rcy_testResult, "field 'mResultRcyView'", RecyclerView.class);
    target.adviceContent = finder.findRequiredViewAsType(source, R.id.adviceContent, "field 'adviceContent'", LinearLayout.class);
    target.causeReasonContent = finder.findRequiredViewAsType(source, R.id.causeReasonContent, "field 'causeReasonContent'", LinearLayout.class);
    target.layoutLoading = finder.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LinearLayout.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.bottomContentlayout = finder.findRequiredViewAsType(source, R.id.layout_content_bottom, "field 'bottomContentlayout'", LinearLayout.class);
    target.electricityLayout = finder.findRequiredViewAsType(source, R.id.electricityLayout, "field 'electricityLayout'", LinearLayout.class);
    target.tvElectricity = finder.findRequiredViewAsType(source, R.id.tv_electricity, "field 'tvElectricity'", TextView.class);
    target.pgbBattery = finder.findRequiredViewAsType(source, R.id.pgb_battery, "field 'pgbBattery'", ProgressBar.class);
    // The re-test view is both a field and a click target, so it is found once, cast for the field
    // and reused for the listener.
    view = finder.findRequiredView(source, R.id.tv_reTest, "field 'tvReTest' and method 'onViewClicked'");
    target.tvReTest = finder.castView(view, R.id.tv_reTest, "field 'tvReTest'", TextView.class);
    view2131755488 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so fast taps reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBottom = finder.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.layoutReasonAdvice = finder.findRequiredViewAsType(source, R.id.layout_reason_advice, "field 'layoutReasonAdvice'", LinearLayout.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The menu button has no field in the fragment; only its listener is wired.
    view = finder.findRequiredView(source, R.id.titleBar_menu, "method 'onMenuClick'");
    view2131757036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_instructionForUse, "method 'onViewClicked'");
    view2131755487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hearth_advisory, "method 'onViewClicked'");
    view2131755489 = view;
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
    // A second unbind call fails here instead of touching the already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the fragment from holding views after its layout is gone.
    target.tvConnectStatus = null;
    target.headContentLayout = null;
    target.imgLoading = null;
    target.tvTestMsg = null;
    target.strTesttime = null;
    target.mResultRcyView = null;
    target.adviceContent = null;
    target.causeReasonContent = null;
    target.layoutLoading = null;
    target.titleBar = null;
    target.bottomContentlayout = null;
    target.electricityLayout = null;
    target.tvElectricity = null;
    target.pgbBattery = null;
    target.tvReTest = null;
    target.layoutBottom = null;
    target.layoutReasonAdvice = null;
    target.scrollView = null;

    // Listeners are detached before the references are dropped, so these views no longer call back
    // into the fragment.
    view2131755488.setOnClickListener(null);
    view2131755488 = null;
    view2131757036.setOnClickListener(null);
    view2131757036 = null;
    view2131755487.setOnClickListener(null);
    view2131755487 = null;
    view2131755489.setOnClickListener(null);
    view2131755489 = null;

    this.target = null;
  }
}
