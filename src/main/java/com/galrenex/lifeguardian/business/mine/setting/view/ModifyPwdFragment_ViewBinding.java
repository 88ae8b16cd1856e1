/*
 * Connects ModifyPwdFragment's annotated fields to views in source and routes clicks on llConfirm
 * to the fragment's onClick. unbind later clears all of it. Every lookup is required, so a missing
 * id or a wrong view type fails at bind time instead of leaving a field null.
 */
package com.galrenex.lifeguardian.business.mine.setting.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.customview.EditTextWithDel;

public class ModifyPwdFragment_ViewBinding<T extends ModifyPwdFragment> implements Unbinder {
  protected T target;

  private View llConfirmView;

  public ModifyPwdFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etCode = finder.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditTextWithDel.class);
    target.etNewCode = finder.findRequiredViewAsType(source, R.id.etNewCode, "field 'etNewCode'", EditTextWithDel.class);
    target.etConfirmCode = finder.findRequiredViewAsType(source, R.id.etConfirmCode, "field 'etConfirmCode'", EditTextWithDel.class);
    view = finder.findRequiredView(source, R.id.llConfirm, "field 'llConfirm' and method 'onClick'");
    target.llConfirm = finder.castView(view, R.id.llConfirm, "field 'llConfirm'", TextView.class);
    llConfirmView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap reaches onClick once.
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
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etCode = null;
    target.etNewCode = null;
    target.etConfirmCode = null;
    target.llConfirm = null;

    llConfirmView.setOnClickListener(null);
    llConfirmView = null;

    this.target = null;
  }
}
