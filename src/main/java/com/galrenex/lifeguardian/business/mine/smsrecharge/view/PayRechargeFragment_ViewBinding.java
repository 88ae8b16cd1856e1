/*
 * Fills PayRechargeFragment's six tile fields and its recharge text by id when constructed, and
 * sets all seven back to null in unbind. The fragment's initView relies on every one of them being
 * set.
 */
package com.galrenex.lifeguardian.business.mine.smsrecharge.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class PayRechargeFragment_ViewBinding<T extends PayRechargeFragment> implements Unbinder{
    protected T target;

    public PayRechargeFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Tiles are looked up as plain View, so any view class in the layout works.
        // findRequiredView fails if the id is absent.
        target.money1 = finder.findRequiredView(source, R.id.ll_money_1, "field 'money1'");
        target.money2 = finder.findRequiredView(source, R.id.ll_money_2, "field 'money2'");
        target.money3 = finder.findRequiredView(source, R.id.ll_money_3, "field 'money3'");
        target.money4 = finder.findRequiredView(source, R.id.ll_money_4, "field 'money4'");
        target.money5 = finder.findRequiredView(source, R.id.ll_money_5, "field 'money5'");
        target.money6 = finder.findRequiredView(source, R.id.ll_money_6, "field 'money6'");
        // The recharge control must be a TextView, which findRequiredViewAsType checks.
        target.tvRecharge = finder.findRequiredViewAsType(source, R.id.tv_sms_recharge, "field 'tvRecharge'", TextView.class);
    }

    public void unbind() {
        T target = this.target;
        // unbind clears target at its end, so calling it a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.money1 = null;
        target.money2 = null;
        target.money3 = null;
        target.money4 = null;
        target.money5 = null;
        target.money6 = null;
        target.tvRecharge = null;

        this.target = null;
    }
}
