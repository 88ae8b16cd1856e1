/*
 * Fills PhoneBoundFragment's annotated view fields from the layout and routes clicks on the code
 * link and the next button to its onClick; unbind undoes all of it. Every lookup is required, so a
 * missing id or a wrong widget type fails during binding instead of later.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class PhoneBoundFragment_ViewBinding<T extends PhoneBoundFragment> implements Unbinder {
  protected T target;

  private View tvGetCodeView;

  private View btnModifyPhoneNextView;

  public PhoneBoundFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.numTitle = finder.findRequiredViewAsType(source, R.id.numTitle, "field 'numTitle'", TextView.class);
    target.etNewNumber = finder.findRequiredViewAsType(source, R.id.et_newNumber, "field 'etNewNumber'", EditText.class);
    target.tvBoundNumber = finder.findRequiredViewAsType(source, R.id.tv_boundNumber, "field 'tvBoundNumber'", TextView.class);
    // The view is also kept in a field because unbind must detach its listener after the target's
    // reference has been cleared.
    view = finder.findRequiredView(source, R.id.tv_GetCode, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = finder.castView(view, R.id.tv_GetCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, then
    // forwards to the single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNewCode = finder.findRequiredViewAsType(source, R.id.et_newCode, "field 'etNewCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_modifyPhone_next, "field 'btnModifyPhoneNext' and method 'onClick'");
    target.btnModifyPhoneNext = finder.castView(view, R.id.btn_modifyPhone_next, "field 'btnModifyPhoneNext'", Button.class);
    btnModifyPhoneNextView = view;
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
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.numTitle = null;
    target.etNewNumber = null;
    target.tvBoundNumber = null;
    target.tvGetCode = null;
    target.etNewCode = null;
    target.btnModifyPhoneNext = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnModifyPhoneNextView.setOnClickListener(null);
    btnModifyPhoneNextView = null;

    this.target = null;
  }
}
