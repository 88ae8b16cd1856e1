/*
 * Wires PayTypeFragment's views for ButterKnife: the constructor looks each required view up by id
 * through the Finder, stores it in the fragment's fields, and sends clicks on three of them to the
 * fragment's one onClick method. unbind reverses this by nulling each field and detaching the
 * three listeners, so it must follow construction and can run only once.
 */
package com.galrenex.lifeguardian.business.service.serviceview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class PayTypeFragment_ViewBinding<T extends PayTypeFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call and
   * throws IllegalStateException.
   */
  protected T target;

  /**
   * Clickable views are kept in this binding as well as in the fragment, so unbind can still clear
   * their listeners after the fragment's fields are nulled.
   */
  private View rlZhifubaoView;

  private View llZhifubaoweixinView;

  private View rlWeixiView;

  public PayTypeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvBianhao = finder.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tvBianhao'", TextView.class);
    target.tvTotalMoney = finder.findRequiredViewAsType(source, R.id.tv_TotalMoney, "field 'tvTotalMoney'", TextView.class);
    target.imageSelect_Ali = finder.findRequiredViewAsType(source, R.id.image_Select_Ali, "field 'imageSelect_Ali'", ImageView.class);
    target.imageSelect_WX = finder.findRequiredViewAsType(source, R.id.image_Select_WX, "field 'imageSelect_WX'", ImageView.class);
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'onClick'");
    target.rlZhifubao = finder.castView(view, R.id.rl_zhifubao, "field 'rlZhifubao'", RelativeLayout.class);
    rlZhifubaoView = view;
    // The debouncing listener passes the clicked view on, so one onClick receives clicks from all
    // three sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhifubaoweixin, "field 'llZhifubaoweixin' and method 'onClick'");
    target.llZhifubaoweixin = finder.castView(view, R.id.ll_zhifubaoweixin, "field 'llZhifubaoweixin'", TextView.class);
    llZhifubaoweixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPriceName = finder.findRequiredViewAsType(source, R.id.tv_PriceName, "field 'tvPriceName'", TextView.class);
    target.tvAbout = finder.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.mRcyCoupons = finder.findRequiredViewAsType(source, R.id.rcy_coupons, "field 'mRcyCoupons'", RecyclerView.class);
    // This view has no field in the fragment. It is looked up only to attach the click listener
    // and is held in rlWeixiView so unbind can remove that listener.
    view = finder.findRequiredView(source, R.id.rl_weixi, "method 'onClick'");
    rlWeixiView = view;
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

    target.tvBianhao = null;
    target.tvTotalMoney = null;
    target.imageSelect_Ali = null;
    target.imageSelect_WX = null;
    target.rlZhifubao = null;
    target.llZhifubaoweixin = null;
    target.tvPriceName = null;
    target.tvAbout = null;
    target.mRcyCoupons = null;

    // Each listener holds a reference to target, so detaching it stops the views from keeping the
    // fragment reachable.
    rlZhifubaoView.setOnClickListener(null);
    rlZhifubaoView = null;
    llZhifubaoweixinView.setOnClickListener(null);
    llZhifubaoweixinView = null;
    rlWeixiView.setOnClickListener(null);
    rlWeixiView = null;

    this.target = null;
  }
}
