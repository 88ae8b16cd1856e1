/*
 * Binds ServiceFragmentMain's view fields to views found in a layout source, and sends clicks from
 * six views to the fragment's single onClick(View) handler. The constructor finds each view by
 * resource id through the Finder and fails for any view that is missing or of the wrong type. Two
 * of the clickable views, the search frame and the recommend-more text, are also stored in target
 * fields. unbind may run only once: it nulls the target fields, then removes all six listeners
 * through private copies of the clickable views.
 */
package com.galrenex.lifeguardian.business.main.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.galrenex.lifeguardian.R;

/**
 * target is visible to subclasses and is non-null only between construction and unbind.
 */
public class ServiceFragmentMain_ViewBinding<T extends ServiceFragmentMain> implements Unbinder {
  protected T target;

  /**
   * Each private view field keeps one clickable view, so unbind can still reach it after the
   * matching target field, if there is one, has been nulled.
   */
  private View llSearchFrameView;

  private View tvRecommendMoreView;

  private View llCityView;

  private View tvClassMoreView;

  private View tvInsReMoreView;

  private View tvConsultMoreView;

  /**
   * The local variable view is reused for each clickable view in turn, so each listener must be
   * set before view is reassigned.
   */
  public ServiceFragmentMain_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.swipeServiceMain = finder.findRequiredViewAsType(source, R.id.swipeServiceMain, "field 'swipeServiceMain'", SwipeRefreshLayout.class);
    target.scrollViewService = finder.findRequiredViewAsType(source, R.id.scrollView_service, "field 'scrollViewService'", ScrollView.class);
    target.cityTextView = finder.findRequiredViewAsType(source, R.id.tv_city, "field 'cityTextView'", TextView.class);
    target.allSearchFrameLayout = finder.findRequiredViewAsType(source, R.id.ll_All_search_frame, "field 'allSearchFrameLayout'", LinearLayout.class);
    // When a view is both a field and a click target, a single untyped lookup comes first.
    // castView then checks its type for the field, so one lookup serves both uses.
    View view = finder.findRequiredView(source, R.id.ll_search_frame, "field 'searchFrameLayout' and method 'onClick'");
    target.searchFrameLayout = finder.castView(view, R.id.ll_search_frame, "field 'searchFrameLayout'", LinearLayout.class);
    llSearchFrameView = view;
    // Every listener passes the clicked view p0 through, so onClick has to tell the six sources
    // apart by the view it receives. The debouncing base class drops quick repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.convenientBanner = finder.findRequiredViewAsType(source, R.id.convenientBanner_recommend, "field 'convenientBanner'", ConvenientBanner.class);
    target.tvEmptyView = finder.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'tvEmptyView'", TextView.class);
    target.rcyServiceIns = finder.findRequiredViewAsType(source, R.id.rcyServiceIns, "field 'rcyServiceIns'", RecyclerView.class);
    target.rcyClass = finder.findRequiredViewAsType(source, R.id.rcyClass, "field 'rcyClass'", RecyclerView.class);
    target.rcyConsult = finder.findRequiredViewAsType(source, R.id.rcyConsult, "field 'rcyConsult'", RecyclerView.class);
    target.rcyRecommend = finder.findRequiredViewAsType(source, R.id.rcyRecommend, "field 'rcyRecommend'", RecyclerView.class);
    target.rcyInsRe = finder.findRequiredViewAsType(source, R.id.rcyInsRe, "field 'rcyInsRe'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tvRecommendMore, "field 'tvRecommendMore' and method 'onClick'");
    target.tvRecommendMore = finder.castView(view, R.id.tvRecommendMore, "field 'tvRecommendMore'", TextView.class);
    tvRecommendMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRecommend = finder.findRequiredViewAsType(source, R.id.tvRecommend, "field 'tvRecommend'", TextView.class);
    // ll_city and the three "More" texts that follow have no target field; only this binding holds
    // references to them.
    view = finder.findRequiredView(source, R.id.ll_city, "method 'onClick'");
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvClassMore, "method 'onClick'");
    tvClassMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvInsReMore, "method 'onClick'");
    tvInsReMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvConsultMore, "method 'onClick'");
    tvConsultMoreView = view;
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
    // A second unbind fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target fields are cleared first. The listeners are removed afterwards through the
    // private copies, which are still set even though searchFrameLayout and tvRecommendMore are
    // now null.
    target.swipeServiceMain = null;
    target.scrollViewService = null;
    target.cityTextView = null;
    target.allSearchFrameLayout = null;
    target.searchFrameLayout = null;
    target.convenientBanner = null;
    target.tvEmptyView = null;
    target.rcyServiceIns = null;
    target.rcyClass = null;
    target.rcyConsult = null;
    target.rcyRecommend = null;
    target.rcyInsRe = null;
    target.tvRecommendMore = null;
    target.tvRecommend = null;

    // Removing each listener drops its anonymous class's reference to the fragment captured in the
    // constructor.
    llSearchFrameView.setOnClickListener(null);
    llSearchFrameView = null;
    tvRecommendMoreView.setOnClickListener(null);
    tvRecommendMoreView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
    tvClassMoreView.setOnClickListener(null);
    tvClassMoreView = null;
    tvInsReMoreView.setOnClickListener(null);
    tvInsReMoreView = null;
    tvConsultMoreView.setOnClickListener(null);
    tvConsultMoreView = null;
  }
}
