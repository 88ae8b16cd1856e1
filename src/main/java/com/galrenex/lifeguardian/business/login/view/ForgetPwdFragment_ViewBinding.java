/*
 * Finds each view of the forgot-password layout by id through the given Finder, stores it in the
 * matching ForgetPwdFragment field, and attaches click listeners that call onClickGetVerifyCode
 * and onClickNext. The two clickable views are kept in their own fields so unbind can detach their
 * listeners. unbind then clears every bound field and the target, and a second call throws.
 */
package com.galrenex.lifeguardian.business.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.customview.CustomTitleBar;
import com.galrenex.lifeguardian.customview.EditTextWithDel;

public class ForgetPwdFragment_ViewBinding<T extends ForgetPwdFragment> implements Unbinder {
  protected T target;

  /**
   * This holds the get-code view only so unbind can remove its listener; view2131755551 does the
   * same for the next button.
   */
  private View view2131755634;

  private View view2131755551;

  public ForgetPwdFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The findRequired calls throw when a view is missing, and the description string names the
    // field in that error.
    target.etPhoneNum = finder.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditTextWithDel.class);
    view = finder.findRequiredView(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode' and method 'onClickGetVerifyCode'");
    target.tvGetVerifyCode = finder.castView(view, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
    view2131755634 = view;
    // DebouncingOnClickListener drops repeat clicks until it re-enables itself on the main thread,
    // so a rapid double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetVerifyCode();
      }
    });
    target.etVerifyCode = finder.findRequiredViewAsType(source, R.id.et_verifyCode, "field 'etVerifyCode'", EditTextWithDel.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    view = finder.findRequiredView(source, R.id.btn_next, "field 'nextButton' and method 'onClickNext'");
    target.nextButton = finder.castView(view, R.id.btn_next, "field 'nextButton'", Button.class);
    view2131755551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    target.pageVerifyLayout = finder.findRequiredViewAsType(source, R.id.page_verify, "field 'pageVerifyLayout'", LinearLayout.class);
    target.pagePwdLayout = finder.findRequiredViewAsType(source, R.id.page_pwd, "field 'pagePwdLayout'", LinearLayout.class);
    target.pwdEditText = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'pwdEditText'", EditTextWithDel.class);
    target.confirmPwdEditText = finder.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'confirmPwdEditText'", EditTextWithDel.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target at the end of unbind is what makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhoneNum = null;
    target.tvGetVerifyCode = null;
    target.etVerifyCode = null;
    target.titleBar = null;
    target.nextButton = null;
    target.pageVerifyLayout = null;
    target.pagePwdLayout = null;
    target.pwdEditText = null;
    target.confirmPwdEditText = null;

    // Removing the listeners stops these views from calling into a fragment whose fields are now
    // null.
    view2131755634.setOnClickListener(null);
    view2131755634 = null;
    view2131755551.setOnClickListener(null);
    view2131755551 = null;

    this.target = null;
  }
}
