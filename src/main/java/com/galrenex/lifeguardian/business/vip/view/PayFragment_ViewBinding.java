/*
 * Binds PayFragment's annotated view fields and routes clicks on the two payment rows and the
 * confirm button to its onClick. The constructor looks up each view as required and keeps the
 * three clickable views so that unbind can detach their listeners. unbind then clears every field
 * and may run only once.
 */
package com.galrenex.lifeguardian.business.vip.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class PayFragment_ViewBinding<T extends PayFragment> implements Unbinder {
  protected T target;

  private View rlZhifubaoView;

  private View llZhifubaoweixinView;

  private View rlWeixiView;

  /**
   * Every lookup is required, so a layout that lacks any of these ids fails here, and the error
   * names the quoted field or method. DebouncingOnClickListener drops a click that follows another
   * too quickly, so a fast double tap reaches onClick once.
   */
  public PayFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvBianhao = finder.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tvBianhao'", TextView.class);
    target.tvTotalMoney = finder.findRequiredViewAsType(source, R.id.tv_TotalMoney, "field 'tvTotalMoney'", TextView.class);
    target.imageSelect_Ali = finder.findRequiredViewAsType(source, R.id.image_Select_Ali, "field 'imageSelect_Ali'", ImageView.class);
    target.imageSelect_WX = finder.findRequiredViewAsType(source, R.id.image_Select_WX, "field 'imageSelect_WX'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'onClick'");
    target.rlZhifubao = finder.castView(view, R.id.rl_zhifubao, "field 'rlZhifubao'", RelativeLayout.class);
    rlZhifubaoView = view;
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
    target.mRlOrderId = finder.findRequiredViewAsType(source, R.id.rl_orderId, "field 'mRlOrderId'", RelativeLayout.class);
    // rl_weixi has no field in PayFragment, only the click handler, so this binding holds it
    // solely in rlWeixiView.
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
    // A second unbind finds target null and throws, because the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBianhao = null;
    target.tvTotalMoney = null;
    target.imageSelect_Ali = null;
    target.imageSelect_WX = null;
    target.rlZhifubao = null;
    target.llZhifubaoweixin = null;
    target.tvPriceName = null;
    target.tvAbout = null;
    target.mRlOrderId = null;

    rlZhifubaoView.setOnClickListener(null);
    rlZhifubaoView = null;
    llZhifubaoweixinView.setOnClickListener(null);
    llZhifubaoweixinView = null;
    rlWeixiView.setOnClickListener(null);
    rlWeixiView = null;

    this.target = null;
  }
}
