/*
 * Hooks PrescriptionFragment into ButterKnife: bind creates the binding object that looks up the
 * fragment's views in source.
 */
package com.galrenex.lifeguardian.business.service.chat.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrescriptionFragment_ViewBinder implements ViewBinder<PrescriptionFragment> {
    @Override
    public Unbinder bind(Finder finder, PrescriptionFragment target, Object source) {
        return new PrescriptionFragment_ViewBinding<>(target, finder, source);
    }
}
