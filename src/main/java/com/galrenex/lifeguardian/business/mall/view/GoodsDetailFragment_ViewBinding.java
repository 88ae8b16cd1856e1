/*
 * Looks up each annotated view of a GoodsDetailFragment in the given source, stores it in the
 * fragment's fields and attaches click listeners that forward to onViewClicked. The three
 * clickable views are also kept here so unbind can detach their listeners; unbind then nulls the
 * fragment's fields and drops the target, and a second unbind throws.
 */
package com.galrenex.lifeguardian.business.mall.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.mall.widge.AmountView;
import com.galrenex.lifeguardian.business.mall.widge.ExpandView;

public class GoodsDetailFragment_ViewBinding<T extends GoodsDetailFragment> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the consult number, the effect row and the back button only so unbind
   * can remove their listeners.
   */
  private View view2131755673;

  private View view2131755666;

  private View view2131755656;

  public GoodsDetailFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field or method when the id is
    // not found in source, so a layout that drops an id breaks here at bind time.
    target.convenientBanner = finder.findRequiredViewAsType(source, R.id.convenientBanner_recommend, "field 'convenientBanner'", ConvenientBanner.class);
    target.tvGoodsMarkPrice = finder.findRequiredViewAsType(source, R.id.tv_goods_mark_price, "field 'tvGoodsMarkPrice'", TextView.class);
    // The consult number is both a field and a click target, so it is found once, then cast, and
    // the same view object gets the listener.
    view = finder.findRequiredView(source, R.id.tv_consult_phone, "field 'tvConsultPhone' and method 'onViewClicked'");
    target.tvConsultPhone = finder.castView(view, R.id.tv_consult_phone, "field 'tvConsultPhone'", TextView.class);
    view2131755673 = view;
    // The debouncing listener filters out rapid repeat clicks before calling onViewClicked with
    // the clicked view, whose id selects the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_goods_effect, "field 'tvGoodsEffect' and method 'onViewClicked'");
    target.tvGoodsEffect = finder.castView(view, R.id.rl_goods_effect, "field 'tvGoodsEffect'", RelativeLayout.class);
    view2131755666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageviewState = finder.findRequiredViewAsType(source, R.id.imageview_state, "field 'imageviewState'", ImageView.class);
    target.tvGoodsEffectDetail = finder.findRequiredViewAsType(source, R.id.tv_goods_effect_detail, "field 'tvGoodsEffectDetail'", ExpandView.class);
    target.amountViewCount = finder.findRequiredViewAsType(source, R.id.amount_view_count, "field 'amountViewCount'", AmountView.class);
    target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvCustomerService = finder.findRequiredViewAsType(source, R.id.tv_customer_service, "field 'tvCustomerService'", TextView.class);
    target.tvShoppingCar = finder.findRequiredViewAsType(source, R.id.tv_shopping_car, "field 'tvShoppingCar'", TextView.class);
    // The back button has no field, only the click handler, so unbind has just its listener to
    // remove.
    view = finder.findRequiredView(source, R.id.iv_goods_detail_back, "method 'onViewClicked'");
    view2131755656 = view;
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
    // target is null only after an earlier unbind, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.convenientBanner = null;
    target.tvGoodsMarkPrice = null;
    target.tvConsultPhone = null;
    target.tvGoodsEffect = null;
    target.imageviewState = null;
    target.tvGoodsEffectDetail = null;
    target.amountViewCount = null;
    target.viewLine = null;
    target.tvCustomerService = null;
    target.tvShoppingCar = null;

    // Removing the listeners stops the views from holding the fragment through the click handlers.
    view2131755673.setOnClickListener(null);
    view2131755673 = null;
    view2131755666.setOnClickListener(null);
    view2131755666 = null;
    view2131755656.setOnClickListener(null);
    view2131755656 = null;

    this.target = null;
  }
}
