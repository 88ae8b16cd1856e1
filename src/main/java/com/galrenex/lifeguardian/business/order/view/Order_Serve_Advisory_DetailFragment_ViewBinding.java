/*
 * Connects the consultation fragment to its layout. The constructor looks up each required view in
 * the source, assigns it to the fragment's field, and attaches debounced listeners on btn_pay and
 * layout_user that both forward to onViewClicked. unbind reverses this: it nulls the fragment
 * fields, removes both listeners and clears the target, so a second call throws
 * IllegalStateException.
 */
package com.galrenex.lifeguardian.business.order.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

// Generated code from Butter Knife. Do not modify!
public class Order_Serve_Advisory_DetailFragment_ViewBinding<T extends Order_Serve_Advisory_DetailFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the pay button so unbind can remove its listener.
   */
  private View view2131756047;

  /**
   * Keeps the user area, which has a click listener but no field in the fragment.
   */
  private View view2131756074;

  public Order_Serve_Advisory_DetailFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout or the view has another
    // type; the text names the field in that message.
    target.imgAvatar = finder.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGoodAt = finder.findRequiredViewAsType(source, R.id.tv_goodAt, "field 'tvGoodAt'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The pay button is looked up once and serves both as the btnPay field and as the click
    // source.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    view2131756047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutOrderDetailList = finder.findRequiredViewAsType(source, R.id.layout_order_detail_list, "field 'layoutOrderDetailList'", MyOrderDetailListLayout.class);
    view = finder.findRequiredView(source, R.id.layout_user, "method 'onViewClicked'");
    view2131756074 = view;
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
    // The target is cleared at the end of unbind, so calling it again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAvatar = null;
    target.tvName = null;
    target.tvGoodAt = null;
    target.tvPrice = null;
    target.btnPay = null;
    target.layoutOrderDetailList = null;

    view2131756047.setOnClickListener(null);
    view2131756047 = null;
    view2131756074.setOnClickListener(null);
    view2131756074 = null;

    this.target = null;
  }
}
