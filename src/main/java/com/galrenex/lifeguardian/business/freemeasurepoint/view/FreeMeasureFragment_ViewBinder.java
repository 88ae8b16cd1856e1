/*
 * Creates a FreeMeasureFragment_ViewBinding for the target fragment, and that binding fills the
 * fragment's annotated view fields.
 */
package com.galrenex.lifeguardian.business.freemeasurepoint.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FreeMeasureFragment_ViewBinder implements ViewBinder<FreeMeasureFragment> {

    @Override
    public Unbinder bind(Finder finder, FreeMeasureFragment target, Object source) {
        return new FreeMeasureFragment_ViewBinding<>(target, finder, source);
    }

}
