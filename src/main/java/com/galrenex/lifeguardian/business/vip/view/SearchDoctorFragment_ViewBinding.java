/*
 * Fills the four bound view fields of a SearchDoctorFragment and routes search-button clicks to
 * onViewClicked; unbind clears both. findRequiredView and findRequiredViewAsType throw if a view
 * id is missing from the source, and unbind may succeed only once.
 */
package com.galrenex.lifeguardian.business.vip.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.customview.EditTextWithDel;

public class SearchDoctorFragment_ViewBinding<T extends SearchDoctorFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the button view so unbind can remove its click listener.
   */
  private View tvSearchDoctorAnniuView;

  public SearchDoctorFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_search_doctor_anniu, "field 'tvSearchDoctorAnniu' and method 'onViewClicked'");
    target.tvSearchDoctorAnniu = finder.castView(view, R.id.tv_search_doctor_anniu, "field 'tvSearchDoctorAnniu'", Button.class);
    tvSearchDoctorAnniuView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etInputDoctor = finder.findRequiredViewAsType(source, R.id.et_input_doctor, "field 'etInputDoctor'", EditTextWithDel.class);
    target.rcSearchDoctor = finder.findRequiredViewAsType(source, R.id.rc_search_doctor, "field 'rcSearchDoctor'", RecyclerView.class);
    target.srlSearchDoctor = finder.findRequiredViewAsType(source, R.id.srl_search_doctor, "field 'srlSearchDoctor'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSearchDoctorAnniu = null;
    target.etInputDoctor = null;
    target.rcSearchDoctor = null;
    target.srlSearchDoctor = null;

    // The listener is detached so the button no longer refers back to the fragment.
    tvSearchDoctorAnniuView.setOnClickListener(null);
    tvSearchDoctorAnniuView = null;

    this.target = null;
  }
}
