/*
 * Implements ButterKnife's ViewBinder for FamilyUserInfoFragment by building a
 * FamilyUserInfoFragment_ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.galrenex.lifeguardian.business.family.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FamilyUserInfoFragment_ViewBinder implements ViewBinder<FamilyUserInfoFragment> {
    @Override
    public Unbinder bind(Finder finder, FamilyUserInfoFragment target, Object source) {
        return new FamilyUserInfoFragment_ViewBinding<>(target, finder, source);
    }
}
