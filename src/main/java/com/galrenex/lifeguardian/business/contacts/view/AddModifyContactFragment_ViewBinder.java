/*
 * Gives ButterKnife the binder for AddModifyContactFragment, creating a new
 * AddModifyContactFragment_ViewBinding from the finder, target and source.
 */
package com.galrenex.lifeguardian.business.contacts.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddModifyContactFragment_ViewBinder implements ViewBinder<AddModifyContactFragment> {
  @Override public Unbinder bind(final Finder finder, final AddModifyContactFragment target, Object source) {
    return new AddModifyContactFragment_ViewBinding<>(target, finder, source);
  }
}
