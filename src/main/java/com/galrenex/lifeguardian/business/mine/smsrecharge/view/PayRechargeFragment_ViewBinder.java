/*
 * Butter Knife entry point for PayRechargeFragment: bind hands the fragment and source to a new
 * PayRechargeFragment_ViewBinding.
 */
package com.galrenex.lifeguardian.business.mine.smsrecharge.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayRechargeFragment_ViewBinder implements ViewBinder<PayRechargeFragment> {

    @Override
    public Unbinder bind(Finder finder, PayRechargeFragment target, Object source) {
        return new PayRechargeFragment_ViewBinding<>(target, finder, source);
    }
}
