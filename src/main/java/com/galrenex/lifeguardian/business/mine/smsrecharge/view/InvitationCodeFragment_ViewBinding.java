/*
 * Assigns InvitationCodeFragment's two view fields by id when constructed and clears them in
 * unbind.
 */
package com.galrenex.lifeguardian.business.mine.smsrecharge.view;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class InvitationCodeFragment_ViewBinding<T extends InvitationCodeFragment> implements Unbinder{
    protected T target;

    public InvitationCodeFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view is not of the given class.
        // The quoted field name appears in that error.
        target.etInvitationCode = finder.findRequiredViewAsType(source, R.id.et_write_invitationcode, "field 'etInvitationCode'", EditText.class);
        target.tvRecharge = finder.findRequiredViewAsType(source, R.id.tv_sms_recharge, "field 'tvRecharge'", TextView.class);
    }

    public void unbind() {
        T target = this.target;
        // A second unbind is rejected, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etInvitationCode = null;
        target.tvRecharge = null;

        this.target = null;
    }
}
