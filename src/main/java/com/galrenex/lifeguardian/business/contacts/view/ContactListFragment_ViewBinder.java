/*
 * Gives ButterKnife the binder for ContactListFragment by creating a
 * ContactListFragment_ViewBinding for the target and source.
 */
package com.galrenex.lifeguardian.business.contacts.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContactListFragment_ViewBinder implements ViewBinder<ContactListFragment> {
  @Override public Unbinder bind(final Finder finder, final ContactListFragment target, Object source) {
    return new ContactListFragment_ViewBinding<>(target, finder, source);
  }
}
