/*
 * Lets ButterKnife bind an AddressManageListFragment by creating its
 * AddressManageListFragment_ViewBinding from the given finder and source.
 */
package com.galrenex.lifeguardian.business.mine.address_manage.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressManageListFragment_ViewBinder implements ViewBinder<AddressManageListFragment> {
  @Override
  public Unbinder bind(Finder finder, AddressManageListFragment target, Object source) {
    return new AddressManageListFragment_ViewBinding<>(target, finder, source);
  }
}
