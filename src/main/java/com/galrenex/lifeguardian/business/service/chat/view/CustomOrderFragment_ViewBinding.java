/*
 * Fills CustomOrderFragment's view fields from the layout and sends clicks on the send button and
 * the three consignee rows to its onViewClicked. The constructor looks each view up by id, and by
 * type where it fills a field, and keeps the clicked views so unbind can remove their listeners.
 * unbind clears the fragment's fields and these references and works only once, since a second
 * call finds target null and throws.
 */
package com.galrenex.lifeguardian.business.service.chat.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class CustomOrderFragment_ViewBinding<T extends CustomOrderFragment> implements Unbinder {
  /**
   * Fragment being bound; null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The four view fields hold the clickable views only so unbind can detach their listeners.
   */
  private View view2131755539;

  private View view2131755542;

  private View view2131755544;

  private View view2131755387;

  public CustomOrderFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTvProductName = finder.findRequiredViewAsType(source, R.id.tv_productName, "field 'mTvProductName'", TextView.class);
    target.mTvProductSpec = finder.findRequiredViewAsType(source, R.id.tv_productSpec, "field 'mTvProductSpec'", TextView.class);
    target.mTvProductPrice = finder.findRequiredViewAsType(source, R.id.tv_productPrice, "field 'mTvProductPrice'", TextView.class);
    target.mTvConsigneeAddress = finder.findRequiredViewAsType(source, R.id.tv_consigneeAddress, "field 'mTvConsigneeAddress'", TextView.class);
    target.mTvConsignee = finder.findRequiredViewAsType(source, R.id.tv_consignee, "field 'mTvConsignee'", TextView.class);
    target.mEdtConsigneeAddress = finder.findRequiredViewAsType(source, R.id.edt_consigneeAddress, "field 'mEdtConsigneeAddress'", TextView.class);
    target.mTvConsigneeNumber = finder.findRequiredViewAsType(source, R.id.tv_consigneeNumber, "field 'mTvConsigneeNumber'", TextView.class);
    // The send button is both a field and a click source, so it is found once as a plain View and
    // then cast to Button for the field.
    view = finder.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onViewClicked'");
    target.mBtnSend = finder.castView(view, R.id.btn_send, "field 'mBtnSend'", Button.class);
    view2131755387 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap on send reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three rows have no field in the fragment; they are looked up only to attach the
    // listener.
    view = finder.findRequiredView(source, R.id.ll_consigneeAddress, "method 'onViewClicked'");
    view2131755539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_consignee, "method 'onViewClicked'");
    view2131755542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_consigneeNumber, "method 'onViewClicked'");
    view2131755544 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvProductName = null;
    target.mTvProductSpec = null;
    target.mTvProductPrice = null;
    target.mTvConsigneeAddress = null;
    target.mTvConsignee = null;
    target.mEdtConsigneeAddress = null;
    target.mTvConsigneeNumber = null;
    target.mBtnSend = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners, which capture target.
    view2131755387.setOnClickListener(null);
    view2131755387 = null;
    view2131755539.setOnClickListener(null);
    view2131755539 = null;
    view2131755542.setOnClickListener(null);
    view2131755542 = null;
    view2131755544.setOnClickListener(null);
    view2131755544 = null;

    this.target = null;
  }
}
