/*
 * Looks up one RecyclerView in the fragment's layout and stores it on ServiceInstitutionFragment,
 * then clears it on unbind. Call unbind only once: it nulls target, so a second call throws.
 */
package com.galrenex.lifeguardian.business.service.serviceview;

import android.support.v7.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.galrenex.lifeguardian.R;

/** Binds the fields and click handlers that ServiceInstitutionFragment marks with @BindView and @OnClick. */
public class ServiceInstitutionFragment_ViewBinding<T extends ServiceInstitutionFragment> implements Unbinder {
  protected T target;

  public ServiceInstitutionFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the layout has no rcyServiceIns view or that view is not a RecyclerView; the
    // quoted text names the field in that error.
    target.rcyServiceIns = finder.findRequiredViewAsType(source, R.id.rcyServiceIns, "field 'rcyServiceIns'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcyServiceIns = null;

    this.target = null;
  }
}
