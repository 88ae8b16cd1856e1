/*
 * Looks up each view of Order_Line_Down_Buy_Fragment in source, stores it in the matching field,
 * and attaches debounced click handlers to three of them. unbind later clears both the fields and
 * those handlers. A constructed instance must be unbound once; a second unbind throws.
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

/**
 * description：自定义 ViewBinding
 */
public class Order_Line_Down_Buy_Fragment_ViewBinding<T extends Order_Line_Down_Buy_Fragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Keeps the tv_content_head view so that unbind can remove the click listener set on it.
   */
  private View view2131756970;

  /**
   * Keeps the btn_pay view for listener removal in unbind.
   */
  private View view2131756047;

  /**
   * Keeps the layout_selectAddress view for listener removal in unbind.
   */
  private View view2131756048;

  /**
   * Each findRequired call throws if the id is missing from source, so every listed view must
   * exist in the layout.
   */
  public Order_Line_Down_Buy_Fragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvContact = finder.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgHead = finder.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvTitleHead = finder.findRequiredViewAsType(source, R.id.tv_title_head, "field 'tvTitleHead'", TextView.class);
    // Looked up once with findRequiredView and then cast, so one view serves as both the
    // tvContentHead field and the onViewClicked click target.
    view = finder.findRequiredView(source, R.id.tv_content_head, "field 'tvContentHead' and method 'onViewClicked'");
    target.tvContentHead = finder.castView(view, R.id.tv_content_head, "field 'tvContentHead'", TextView.class);
    view2131756970 = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the first one has been
    // handled, which keeps a fast double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvMoneyHead = finder.findRequiredViewAsType(source, R.id.tv_money_head, "field 'tvMoneyHead'", TextView.class);
    target.comboContentLayout = finder.findRequiredViewAsType(source, R.id.comboContentLayout, "field 'comboContentLayout'", LinearLayout.class);
    target.layoutOrderDetailList = finder.findRequiredViewAsType(source, R.id.layout_order_detail_list, "field 'layoutOrderDetailList'", MyOrderDetailListLayout.class);
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onBtnPayClicked'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    view2131756047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnPayClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_selectAddress, "field 'layoutSelectAddress' and method 'onLayoutSelectAddressClicked'");
    target.layoutSelectAddress = finder.castView(view, R.id.layout_selectAddress, "field 'layoutSelectAddress'", LinearLayout.class);
    view2131756048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutSelectAddressClicked();
      }
    });
    target.tvTotalPrice = finder.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This check makes a second unbind fail loudly instead of running on fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContact = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.imgHead = null;
    target.tvTitleHead = null;
    target.tvContentHead = null;
    target.tvMoneyHead = null;
    target.comboContentLayout = null;
    target.layoutOrderDetailList = null;
    target.btnPay = null;
    target.layoutSelectAddress = null;
    target.tvTotalPrice = null;

    // Removing the listeners drops the anonymous handlers, which hold the fragment, before the
    // stored views are released.
    view2131756970.setOnClickListener(null);
    view2131756970 = null;
    view2131756047.setOnClickListener(null);
    view2131756047 = null;
    view2131756048.setOnClickListener(null);
    view2131756048 = null;

    this.target = null;
  }
}
