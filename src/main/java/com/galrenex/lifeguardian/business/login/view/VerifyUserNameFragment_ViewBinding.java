/*
 * Fills and clears the fragment's @BindView fields. The constructor looks up both views once, and
 * unbind sets them to null and then drops the target.
 */
package com.galrenex.lifeguardian.business.login.view;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.customview.VerifyView;

public class VerifyUserNameFragment_ViewBinding<T extends VerifyUserNameFragment> implements Unbinder {
  protected T target;

  public VerifyUserNameFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookups are required, so a layout without ed_inputName or verifyView fails here rather
    // than leaving a null field.
    target.edInputName = finder.findRequiredViewAsType(source, R.id.ed_inputName, "field 'edInputName'", EditText.class);
    target.verifyView = finder.findRequiredViewAsType(source, R.id.verifyView, "field 'verifyView'", VerifyView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is set to null after the first unbind, a second call ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edInputName = null;
    target.verifyView = null;

    this.target = null;
  }
}
