/*
 * Butter Knife entry point for SMSRechargeFragment: bind hands the fragment and source to a new
 * SMSRechargeFragment_ViewBinding.
 */
package com.galrenex.lifeguardian.business.mine.smsrecharge.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SMSRechargeFragment_ViewBinder implements ViewBinder<SMSRechargeFragment> {

    @Override
    public Unbinder bind(Finder finder, SMSRechargeFragment target, Object source) {
        return new SMSRechargeFragment_ViewBinding<>(target, finder, source);
    }
}
