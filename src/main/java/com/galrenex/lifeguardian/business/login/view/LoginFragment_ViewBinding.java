/*
 * Fills LoginFragment's annotated view fields from the source, attaches debouncing click listeners
 * that call its handler methods, and undoes both in unbind. Each required lookup names the field
 * or method it serves, so a view that is missing or has the wrong type fails with that label.
 * Views that have a listener are also kept in private fields, because unbind detaches each
 * listener after the target's fields are nulled. unbind runs only once; a second call throws
 * IllegalStateException.
 */
package com.galrenex.lifeguardian.business.login.view;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.customview.EditText_input;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each private View field holds one clicked view so that unbind can remove its listener. The
   * target fields can't serve for this, because some clickable views have no field and unbind
   * nulls the rest first.
   */
  private View view2131756028;

  private View view2131756033;

  private View view2131756029;

  private View view2131756025;

  private View view2131756034;

  private View view2131756035;

  private View view2131756030;

  private View view2131756032;

  public LoginFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Views without click handlers are found and type-checked in one step.
    target.usernameOrPhone = finder.findRequiredViewAsType(source, R.id.et_phone_number, "field 'usernameOrPhone'", EditText_input.class);
    target.password = finder.findRequiredViewAsType(source, R.id.et_password, "field 'password'", EditText_input.class);
    // A view that is both a field and a click target is found once, cast for the field, and kept
    // for unbind.
    view = finder.findRequiredView(source, R.id.iv_control_visible_password, "field 'controlVisiblePassword' and method 'onClickControlVisiblePassword'");
    target.controlVisiblePassword = finder.castView(view, R.id.iv_control_visible_password, "field 'controlVisiblePassword'", ImageView.class);
    view2131756028 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickControlVisiblePassword();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_switch_login, "field 'switchLogin' and method 'onClickSwitchLogin'");
    target.switchLogin = finder.castView(view, R.id.tv_switch_login, "field 'switchLogin'", TextView.class);
    view2131756033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitchLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'forgetPassword' and method 'onClickForgetPassword'");
    target.forgetPassword = finder.castView(view, R.id.tv_forget_password, "field 'forgetPassword'", TextView.class);
    view2131756029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgetPassword();
      }
    });
    target.frameLayoutVerifyCode = finder.findRequiredViewAsType(source, R.id.frame_layout_verify_code, "field 'frameLayoutVerifyCode'", FrameLayout.class);
    target.frameLayoutPassword = finder.findRequiredViewAsType(source, R.id.frame_layout_password, "field 'frameLayoutPassword'", FrameLayout.class);
    target.verifyCode = finder.findRequiredViewAsType(source, R.id.et_message_verify_code, "field 'verifyCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_message_get_verify_code, "field 'verifyCodeSign' and method 'onClickVerifyCode'");
    target.verifyCodeSign = finder.castView(view, R.id.tv_message_get_verify_code, "field 'verifyCodeSign'", TextView.class);
    view2131756025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVerifyCode();
      }
    });
    // The QQ, WeChat, login and register views have no field in the fragment; only their listeners
    // are bound.
    view = finder.findRequiredView(source, R.id.iv_login_qq, "method 'onClickLoginQq'");
    view2131756034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoginQq();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_login_wechat, "method 'onClickLoginWechat'");
    view2131756035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoginWechat();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onClickLogin'");
    view2131756030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "method 'onClickRegister'");
    view2131756032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.usernameOrPhone = null;
    target.password = null;
    target.controlVisiblePassword = null;
    target.switchLogin = null;
    target.forgetPassword = null;
    target.frameLayoutVerifyCode = null;
    target.frameLayoutPassword = null;
    target.verifyCode = null;
    target.verifyCodeSign = null;

    // Removing each listener stops the view from holding the fragment through the listener object.
    view2131756028.setOnClickListener(null);
    view2131756028 = null;
    view2131756033.setOnClickListener(null);
    view2131756033 = null;
    view2131756029.setOnClickListener(null);
    view2131756029 = null;
    view2131756025.setOnClickListener(null);
    view2131756025 = null;
    view2131756034.setOnClickListener(null);
    view2131756034 = null;
    view2131756035.setOnClickListener(null);
    view2131756035 = null;
    view2131756030.setOnClickListener(null);
    view2131756030 = null;
    view2131756032.setOnClickListener(null);
    view2131756032 = null;

    // Clearing target last makes any later unbind call throw.
    this.target = null;
  }
}
