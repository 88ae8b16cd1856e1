/*
 * Looks up the RecyclerView with id rcy_disease_consult and stores it on DiseaseConslutFragment;
 * unbind nulls it and then target, so a second unbind throws.
 */
package com.galrenex.lifeguardian.business.vip.view;

import android.support.v7.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.galrenex.lifeguardian.R;

/** Binds the fields and click handlers that DiseaseConslutFragment marks with @BindView and @OnClick. */
public class DiseaseConslutFragment_ViewBinding<T extends DiseaseConslutFragment> implements Unbinder {
  protected T target;

  public DiseaseConslutFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws, naming this field, if the layout lacks that id or the view is not a RecyclerView.
    target.rcyDiseaseConsult = finder.findRequiredViewAsType(source, R.id.rcy_disease_consult, "field 'rcyDiseaseConsult'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcyDiseaseConsult = null;

    this.target = null;
  }
}
