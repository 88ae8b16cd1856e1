/*
 * Fills the fragment's four bound view fields by resource id when it is built and clears them in
 * unbind. The constructor resolves all four views at once, and each binding can be unbound only
 * once.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.view;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class AddDietDetailFragment_ViewBinding<T extends AddDietDetailFragment> implements Unbinder {
  protected T target;

  public AddDietDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires the view to exist with the stated type, so a layout that lacks one of
    // these ids fails here, at bind time.
    target.rcyLeft = finder.findRequiredViewAsType(source, R.id.rcyLeft, "field 'rcyLeft'", RecyclerView.class);
    target.rcyRight = finder.findRequiredViewAsType(source, R.id.rcyRight, "field 'rcyRight'", RecyclerView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbars, "field 'toolbar'", Toolbar.class);
    target.searchView = finder.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target below marks the binding as used, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcyLeft = null;
    target.rcyRight = null;
    target.toolbar = null;
    target.searchView = null;

    this.target = null;
  }
}
