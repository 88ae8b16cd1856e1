/*
 * Butter Knife entry point for InvitationCodeFragment: bind creates an
 * InvitationCodeFragment_ViewBinding that looks up the fragment's views in source.
 */
package com.galrenex.lifeguardian.business.mine.smsrecharge.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvitationCodeFragment_ViewBinder implements ViewBinder<InvitationCodeFragment> {

    @Override
    public Unbinder bind(Finder finder, InvitationCodeFragment target, Object source) {
        return new InvitationCodeFragment_ViewBinding<>(target, finder, source);
    }
}
