/*
 * Wires a ContactListFragment to its layout. The constructor fills the fragment's RecyclerView
 * field and attaches a click handler, and unbind reverses both and forgets the fragment, so unbind
 * may run at most once after construction.
 */
package com.galrenex.lifeguardian.business.contacts.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class ContactListFragment_ViewBinding<T extends ContactListFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was attached to.
   */
  private View view2131757032;

  public ContactListFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rcy_contacts, "field 'mRecyclerView'", RecyclerView.class);
    // This view is looked up as required, so the lookup fails if the layout lacks it.
    view = finder.findRequiredView(source, 2131757032, "method 'onClick'");
    view2131757032 = view;
    // The debouncing listener collapses rapid repeated taps into a single onClick call on the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    view2131757032.setOnClickListener(null);
    view2131757032 = null;

    this.target = null;
  }
}
