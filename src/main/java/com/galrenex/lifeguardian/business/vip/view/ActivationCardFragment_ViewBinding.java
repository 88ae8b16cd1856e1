/*
 * Assigns ActivationCardFragment's code field and activation button from the source view in the
 * constructor, and sets both fields back to null in unbind.
 */
package com.galrenex.lifeguardian.business.vip.view;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class ActivationCardFragment_ViewBinding<T extends ActivationCardFragment> implements Unbinder {
  protected T target;

  public ActivationCardFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or has the wrong type, so the fragment
    // never holds a null field after binding.
    target.mEdtActivationNumber = finder.findRequiredViewAsType(source, R.id.edt_activationNumber, "field 'mEdtActivationNumber'", EditText.class);
    target.mBtnActivation = finder.findRequiredViewAsType(source, R.id.btn_activation, "field 'mBtnActivation'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtActivationNumber = null;
    target.mBtnActivation = null;

    this.target = null;
  }
}
