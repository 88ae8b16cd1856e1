/*
 * Wires views of an Order_Serve_Lesson_DetailFragment target to its fields and click handlers, and
 * later undoes that wiring. The constructor looks up each required view in source through the
 * Finder, stores it in the target's fields, and routes clicks on btn_pay and
 * layout_lesson_detail_head to target.onViewClicked through debouncing listeners. It keeps those
 * two clicked views so that unbind can detach their listeners. Construction comes first and unbind
 * may run only once, because a second call throws IllegalStateException.
 */
package com.galrenex.lifeguardian.business.order.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class Order_Serve_Lesson_DetailFragment_ViewBinding<T extends Order_Serve_Lesson_DetailFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from the pay button.
   */
  private View btnPayClickedView;

  private View layoutLessonDetailHeadView;

  public Order_Serve_Lesson_DetailFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.imgHead = finder.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvTitleHead = finder.findRequiredViewAsType(source, R.id.tv_title_head, "field 'tvTitleHead'", TextView.class);
    target.tvContentHead = finder.findRequiredViewAsType(source, R.id.tv_content_head, "field 'tvContentHead'", TextView.class);
    target.tvMoneyHead = finder.findRequiredViewAsType(source, R.id.tv_money_head, "field 'tvMoneyHead'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both for
    // any missing-view error.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    btnPayClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutOrderDetailList = finder.findRequiredViewAsType(source, R.id.layout_order_detail_list, "field 'layoutOrderDetailList'", MyOrderDetailListLayout.class);
    // The header layout is bound for clicks only and gets no field on the target.
    view = finder.findRequiredView(source, R.id.layout_lesson_detail_head, "method 'onViewClicked'");
    layoutLessonDetailHeadView = view;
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
    // A null target means unbind has already cleared everything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgHead = null;
    target.tvTitleHead = null;
    target.tvContentHead = null;
    target.tvMoneyHead = null;
    target.btnPay = null;
    target.layoutOrderDetailList = null;

    // Each listener captures the target, so it is removed from its view before that reference is
    // dropped.
    btnPayClickedView.setOnClickListener(null);
    btnPayClickedView = null;
    layoutLessonDetailHeadView.setOnClickListener(null);
    layoutLessonDetailHeadView = null;

    this.target = null;
  }
}
