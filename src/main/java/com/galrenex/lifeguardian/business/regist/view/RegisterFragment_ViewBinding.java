/*
 * Fills the registration fragment's view fields by id and sends clicks from the code, agreement
 * and register views to the fragment's onClick. The three clickable views are kept in fields so
 * that unbind can remove their listeners after clearing the fragment's fields.
 */
package com.galrenex.lifeguardian.business.regist.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.customview.EditTextWithDel;

public class RegisterFragment_ViewBinding<T extends RegisterFragment> implements Unbinder {
    protected T target;

    /**
     * These three fields hold the views that have click listeners, so unbind can detach them; they
     * are not fragment fields.
     */
    private View view2131756025;

    private View view2131755616;

    private View view2131756171;

    public RegisterFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.cbRegister = finder.findRequiredViewAsType(source, R.id.cb_register, "field 'cbRegister'", CheckBox.class);
        target.etUserName = finder.findRequiredViewAsType(source, R.id.et_userName, "field 'etUserName'", EditTextWithDel.class);
        target.etPwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditTextWithDel.class);
        target.etPwdConfirm = finder.findRequiredViewAsType(source, R.id.et_pwdConfirm, "field 'etPwdConfirm'", EditTextWithDel.class);
        target.etReferrerId = finder.findRequiredViewAsType(source, R.id.et_referrer_id, "field 'etReferrerId'", EditTextWithDel.class);
        target.mEdtVerifyCode = finder.findRequiredViewAsType(source, R.id.edt_verifyCode, "field 'mEdtVerifyCode'", EditText.class);
        View view;
        // This view is both a field and a click target, so it is found first and then cast to
        // TextView; a wrong type throws and names the field.
        view = finder.findRequiredView(source, R.id.tv_message_get_verify_code, "field 'mTvGetVerifyCode' and method 'onClick'");
        target.mTvGetVerifyCode = finder.castView(view, R.id.tv_message_get_verify_code, "field 'mTvGetVerifyCode'", TextView.class);
        view2131756025 = view;
        // DebouncingOnClickListener passes clicks on to target.onClick, which picks the action
        // from the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The agreement view has no field; it is found only to attach its click listener.
        view = finder.findRequiredView(source, R.id.textView_Service, "method 'onClick'");
        view2131755616 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_regist, "method 'onClick'");
        view2131756171 = view;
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
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cbRegister = null;
        target.etUserName = null;
        target.etPwd = null;
        target.etPwdConfirm = null;
        target.etReferrerId = null;
        target.mEdtVerifyCode = null;
        target.mTvGetVerifyCode = null;

        // Removing the listeners drops their link to the fragment, so the views no longer call
        // onClick after unbind.
        view2131756025.setOnClickListener(null);
        view2131756025 = null;
        view2131755616.setOnClickListener(null);
        view2131755616 = null;
        view2131756171.setOnClickListener(null);
        view2131756171 = null;

        this.target = null;
    }
}
