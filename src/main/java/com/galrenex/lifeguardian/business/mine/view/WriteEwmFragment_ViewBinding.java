/*
 * Binds six views from a layout source into the matching fields of a WriteEwmFragment when
 * constructed, and sets those fields back to null on unbind. Each view is looked up by id through
 * the Finder and cast to its declared widget type; a missing view makes construction fail. Unbind
 * may be called only once.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class WriteEwmFragment_ViewBinding<T extends WriteEwmFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  public WriteEwmFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.editTextBianma = finder.findRequiredViewAsType(source, R.id.editTextBianma, "field 'editTextBianma'", EditText.class);
    target.textSure = finder.findRequiredViewAsType(source, R.id.textSure, "field 'textSure'", TextView.class);
    target.imageErweima = finder.findRequiredViewAsType(source, R.id.imageErweima, "field 'imageErweima'", ImageView.class);
    target.llErweiMa = finder.findRequiredViewAsType(source, R.id.llErweiMa, "field 'llErweiMa'", LinearLayout.class);
    target.imageBianma = finder.findRequiredViewAsType(source, R.id.imageBianma, "field 'imageBianma'", ImageView.class);
    target.llBianMa = finder.findRequiredViewAsType(source, R.id.llBianMa, "field 'llBianMa'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editTextBianma = null;
    target.textSure = null;
    target.imageErweima = null;
    target.llErweiMa = null;
    target.imageBianma = null;
    target.llBianMa = null;

    // Dropped last, so the next unbind call is rejected by the check above.
    this.target = null;
  }
}
