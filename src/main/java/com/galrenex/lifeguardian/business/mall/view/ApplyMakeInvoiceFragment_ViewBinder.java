/*
 * Lets ButterKnife bind an ApplyMakeInvoiceFragment by creating an
 * ApplyMakeInvoiceFragment_ViewBinding, whose constructor does all lookups and listener setup and
 * which is returned as the Unbinder.
 */
package com.galrenex.lifeguardian.business.mall.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyMakeInvoiceFragment_ViewBinder implements ViewBinder<ApplyMakeInvoiceFragment> {
    @Override
    public Unbinder bind(Finder finder, ApplyMakeInvoiceFragment target, Object source) {
        return new ApplyMakeInvoiceFragment_ViewBinding<>(target, finder, source);
    }
}
