/*
 * Binds FamilyNewUserFragment's phone, password, confirm-password and checkbox fields to their
 * views. Clicks on the service text and on the register button go to the fragment's onClick
 * through debouncing listeners. The constructor looks up every view at once. unbind then clears
 * the fields and both listeners, and it can succeed only once.
 */
package com.galrenex.lifeguardian.business.family.view;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.customview.EditTextWithDel;

public class FamilyNewUserFragment_ViewBinding<T extends FamilyNewUserFragment> implements Unbinder {
    protected T target;

    /**
     * Held so that unbind can detach the click listener from the service text view; the next field
     * does the same for the register button.
     */
    private View view2131755616;

    private View view2131755617;

    /**
     * Each required lookup fails if the id is missing or the view has another type, so the layout
     * must contain all six ids. Both click handlers call the same target.onClick, which tells them
     * apart by the view passed in.
     */
    public FamilyNewUserFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.etRegisterPhone = finder.findRequiredViewAsType(source, R.id.et_registerPhone, "field 'etRegisterPhone'", EditTextWithDel.class);
        target.etRegisterPwd = finder.findRequiredViewAsType(source, R.id.et_registerPwd, "field 'etRegisterPwd'", EditTextWithDel.class);
        target.etRegisterPwdConfirm = finder.findRequiredViewAsType(source, R.id.et_registerPwd_confirm, "field 'etRegisterPwdConfirm'", EditTextWithDel.class);
        target.cbRegister = finder.findRequiredViewAsType(source, R.id.cb_register, "field 'cbRegister'", CheckBox.class);
        view = finder.findRequiredView(source, R.id.textView_Service, "method 'onClick'");
        view2131755616 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_register, "method 'onClick'");
        view2131755617 = view;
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
        // A second call finds target already cleared by the first call and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.etRegisterPhone = null;
        target.etRegisterPwd = null;
        target.etRegisterPwdConfirm = null;
        target.cbRegister = null;

        view2131755616.setOnClickListener(null);
        view2131755616 = null;
        view2131755617.setOnClickListener(null);
        view2131755617 = null;

        this.target = null;
    }
}
