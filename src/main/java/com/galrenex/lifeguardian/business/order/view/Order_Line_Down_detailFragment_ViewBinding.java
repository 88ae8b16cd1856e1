/*
 * Fills the fragment's @BindView fields by looking up each id in source. The findRequired calls
 * throw when a view is missing or has the wrong type. Four clickable views get
 * DebouncingOnClickListener wrappers that forward to target.onViewClicked. Those views are kept in
 * fields so that unbind can detach their listeners. unbind then nulls every target field and the
 * target itself, and a second call throws IllegalStateException.
 */
package com.galrenex.lifeguardian.business.order.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class Order_Line_Down_detailFragment_ViewBinding<T extends Order_Line_Down_detailFragment>
    implements Unbinder {
  protected T target;

  /**
   * These references exist only so that unbind can remove the click listeners it installed.
   */
  private View refundDetailsView;
  private View addressLayoutView;
  private View telView;
  private View orderHeadView;

  public Order_Line_Down_detailFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.imgHead = finder.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvTitleHead = finder.findRequiredViewAsType(source, R.id.tv_title_head, "field 'tvTitleHead'", TextView.class);
    target.tvContentHead = finder.findRequiredViewAsType(source, R.id.tv_content_head, "field 'tvContentHead'", TextView.class);
    target.tvMoneyHead = finder.findRequiredViewAsType(source, R.id.tv_money_head, "field 'tvMoneyHead'", TextView.class);
    target.tvCouponCode = finder.findRequiredViewAsType(source, R.id.tv_coupon_code, "field 'tvCouponCode'", TextView.class);
    target.tvRefundsState = finder.findRequiredViewAsType(source, R.id.tv_refunds_state, "field 'tvRefundsState'", TextView.class);
    target.tvOrgName = finder.findRequiredViewAsType(source, R.id.tv_orgName, "field 'tvOrgName'", TextView.class);
    target.tvStreet = finder.findRequiredViewAsType(source, R.id.tv_street, "field 'tvStreet'", TextView.class);
    target.tvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.comboContentLayout = finder.findRequiredViewAsType(source, R.id.comboContentLayout, "field 'comboContentLayout'", LinearLayout.class);
    target.layoutOrderDetailList = finder.findRequiredViewAsType(source, R.id.layout_order_detail_list, "field 'layoutOrderDetailList'", MyOrderDetailListLayout.class);
    // tv_refundDetails is both a bound field and a click source, so it is found once as a View,
    // then cast for the field and reused for the listener.
    view = finder.findRequiredView(source, R.id.tv_refundDetails, "field 'tvRefundDetails' and method 'onViewClicked'");
    target.tvRefundDetails = finder.castView(view, R.id.tv_refundDetails, "field 'tvRefundDetails'", TextView.class);
    refundDetailsView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs, so a quick double tap
    // does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalPrice = finder.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    // layout_address is bound only for its click and gets no field on the fragment.
    view = finder.findRequiredView(source, R.id.layout_address, "method 'onViewClicked'");
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_tel, "method 'onViewClicked'");
    telView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_orderHead, "method 'onViewClicked'");
    orderHeadView = view;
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
    // A target of null means unbind already ran; calling it again is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgHead = null;
    target.tvTitleHead = null;
    target.tvContentHead = null;
    target.tvMoneyHead = null;
    target.tvCouponCode = null;
    target.tvRefundsState = null;
    target.tvOrgName = null;
    target.tvStreet = null;
    target.tvDistance = null;
    target.comboContentLayout = null;
    target.layoutOrderDetailList = null;
    target.tvRefundDetails = null;
    target.tvTotalPrice = null;

    // Removing each listener drops the anonymous listener's reference to the fragment before the
    // view reference is cleared.
    refundDetailsView.setOnClickListener(null);
    refundDetailsView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    telView.setOnClickListener(null);
    telView = null;
    orderHeadView.setOnClickListener(null);
    orderHeadView = null;

    this.target = null;
  }
}
