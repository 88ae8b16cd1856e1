/*
 * Lets ButterKnife create a DoctorQuickAppoinFragment_ViewBinding for a fragment; the returned
 * Unbinder later clears those bindings.
 */
package com.galrenex.lifeguardian.business.vip.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DoctorQuickAppoinFragment_ViewBinder implements ViewBinder<DoctorQuickAppoinFragment> {
    @Override
    public Unbinder bind(Finder finder, DoctorQuickAppoinFragment target, Object source) {
        return new DoctorQuickAppoinFragment_ViewBinding<>(target, finder, source);
    }
}
