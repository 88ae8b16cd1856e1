/*
 * Creates the DietSportFragment view binding; the returned Unbinder clears those view fields again
 * when unbind is called.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DietSportFragment_ViewBinder implements ViewBinder<DietSportFragment> {
    @Override public Unbinder bind(Finder finder, DietSportFragment target, Object source) {
        return new DietSportFragment_ViewBinding<>(target, finder, source);
    }
}
