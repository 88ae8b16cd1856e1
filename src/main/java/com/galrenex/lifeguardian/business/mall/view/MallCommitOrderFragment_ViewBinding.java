/*
 * Sets MallCommitOrderFragment's etPayOrderRemark and switchView from the et_pay_order_remark and
 * switchView views, each required and cast to its type; unbind nulls both fields and drops the
 * target.
 */
package com.galrenex.lifeguardian.business.mall.view;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.customview.SwitchView;

public class MallCommitOrderFragment_ViewBinding<T extends MallCommitOrderFragment> implements Unbinder {
  protected T target;

  public MallCommitOrderFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.etPayOrderRemark = finder.findRequiredViewAsType(source, R.id.et_pay_order_remark, "field 'etPayOrderRemark'", EditText.class);
    target.switchView = finder.findRequiredViewAsType(source, R.id.switchView, "field 'switchView'", SwitchView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target is null after a first unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPayOrderRemark = null;
    target.switchView = null;

    this.target = null;
  }
}
