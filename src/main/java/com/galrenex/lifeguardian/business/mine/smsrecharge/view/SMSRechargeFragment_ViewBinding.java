/*
 * Binds SMSRechargeFragment's balance text and its three clickable entries by id, and sets them
 * back to null in unbind.
 */
package com.galrenex.lifeguardian.business.mine.smsrecharge.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class SMSRechargeFragment_ViewBinding<T extends SMSRechargeFragment> implements Unbinder{
    protected T target;

    public SMSRechargeFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Only tvBalance is type-checked, as a TextView. The three entries are plain View, because
        // the fragment only sets click listeners on them.
        target.tvBalance = finder.findRequiredViewAsType(source, R.id.tv_sms_balance, "field 'tvBalance'", TextView.class);
        target.invitationCode = finder.findRequiredView(source, R.id.ly_invitation_code, "field 'invitationCode'");
        target.recharge = finder.findRequiredView(source, R.id.ly_sms_recharge, "field 'recharge'");
        target.rechargeRecord = finder.findRequiredView(source, R.id.tv_recharge_record, "field 'rechargeRecord'");
    }

    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvBalance = null;
        target.invitationCode = null;
        target.recharge = null;
        target.rechargeRecord = null;

        this.target = null;
    }
}
