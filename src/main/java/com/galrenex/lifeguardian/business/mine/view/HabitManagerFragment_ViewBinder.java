/*
 * Hooks HabitManagerFragment into ButterKnife: bind creates a HabitManagerFragment_ViewBinding for
 * the target and source, which returns the Unbinder that clears them.
 */
package com.galrenex.lifeguardian.business.mine.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 习惯管理界面
 */

public final class HabitManagerFragment_ViewBinder implements ViewBinder<HabitManagerFragment> {
    @Override
    public Unbinder bind(Finder finder, final HabitManagerFragment target, Object source) {
        return new HabitManagerFragment_ViewBinding<>(target, finder, source);
    }
}
