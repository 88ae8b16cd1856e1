/*
 * Connects HealthLessonDetailFragment's annotated fields and click handler to views found by id in
 * the source, and undoes that. The constructor assigns each field and attaches debouncing
 * listeners to tvLive and llOrg, both forwarding to the fragment's onClick. It keeps those two
 * views so unbind can detach their listeners. unbind nulls every field, removes the listeners and
 * clears target, after which a second call throws.
 */
package com.galrenex.lifeguardian.business.service.serviceview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class HealthLessonDetailFragment_ViewBinding<T extends HealthLessonDetailFragment> implements Unbinder {
  protected T target;

  private View tvLiveView;

  private View llOrgView;

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type, and the error
   * names the field or method from the description string.
   */
  public HealthLessonDetailFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvName = finder.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvConsumePersonTime = finder.findRequiredViewAsType(source, R.id.tvConsumePersonTime, "field 'tvConsumePersonTime'", TextView.class);
    target.tvDescription = finder.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.expandView = finder.findRequiredView(source, R.id.expand_view, "field 'expandView'");
    target.descriptionLayout = finder.findRequiredViewAsType(source, R.id.description_layout, "field 'descriptionLayout'", LinearLayout.class);
    target.healthLessonBanner = finder.findRequiredViewAsType(source, R.id.healthLessonBanner, "field 'healthLessonBanner'", ImageView.class);
    // tvLive is both a field and a click target, so it is found once as a plain View, then cast
    // for the field and kept for unbind.
    view = finder.findRequiredView(source, R.id.tvLive, "field 'tvLive' and method 'onClick'");
    target.tvLive = finder.castView(view, R.id.tvLive, "field 'tvLive'", TextView.class);
    tvLiveView = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread resets
    // it, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLogo = finder.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvOrgName = finder.findRequiredViewAsType(source, R.id.tvOrgName, "field 'tvOrgName'", TextView.class);
    target.spinner = finder.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    // llOrg has no field; it is looked up only to attach the click listener.
    view = finder.findRequiredView(source, R.id.llOrg, "method 'onClick'");
    llOrgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPrice = null;
    target.tvConsumePersonTime = null;
    target.tvDescription = null;
    target.expandView = null;
    target.descriptionLayout = null;
    target.healthLessonBanner = null;
    target.tvLive = null;
    target.ivLogo = null;
    target.tvOrgName = null;
    target.spinner = null;

    tvLiveView.setOnClickListener(null);
    tvLiveView = null;
    llOrgView.setOnClickListener(null);
    llOrgView = null;

    this.target = null;
  }
}
