/*
 * Creates the fragment's view binding by handing it the finder, target and source; the returned
 * Unbinder can later undo that binding.
 */
package com.galrenex.lifeguardian.business.mine.address_manage.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Address_Edit_Add_Fragment_ViewBinder implements ViewBinder<Address_Edit_Add_Fragment> {
  @Override public Unbinder bind(Finder finder, Address_Edit_Add_Fragment target, Object source) {
    return new Address_Edit_Add_Fragment_ViewBinding<>(target, finder, source);
  }
}
