/*
 * Binds AddressManageListFragment's addressManageRcy to the address_manage_rcy view in the
 * constructor and nulls it in unbind. findRequiredViewAsType fails at bind time on a missing id or
 * a wrong view type. A second unbind throws because the first one clears target.
 */
package com.galrenex.lifeguardian.business.mine.address_manage.view;

import android.support.v7.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.galrenex.lifeguardian.R;

public class AddressManageListFragment_ViewBinding<T extends AddressManageListFragment> implements Unbinder {
  protected T target;

  public AddressManageListFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.addressManageRcy = finder.findRequiredViewAsType(source, R.id.address_manage_rcy, "field 'addressManageRcy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addressManageRcy = null;

    this.target = null;
  }
}
