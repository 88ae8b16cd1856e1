/*
 * Connects the three view fields of HMInputCustomTypeDialog to views found by id in the given
 * source, and clears them on unbind. The lookups are required ones, so a missing id or a wrong
 * view type makes construction fail. unbind may run only once: it nulls the fields and the target,
 * and a second call throws IllegalStateException.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class HMInputCustomTypeDialog_ViewBinding<T extends HMInputCustomTypeDialog> implements Unbinder {
  protected T target;

  public HMInputCustomTypeDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mEtHmImputType = finder.findRequiredViewAsType(source, R.id.et_hm_imput_type, "field 'mEtHmImputType'", EditText.class);
    target.mBtnHmImputType = finder.findRequiredViewAsType(source, R.id.btn_hm_imput_type_confirm, "field 'mBtnHmImputType'", Button.class);
    target.mBtnHmImputTypeCancel = finder.findRequiredViewAsType(source, R.id.btn_hm_imput_type_cancel, "field 'mBtnHmImputTypeCancel'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtHmImputType = null;
    target.mBtnHmImputType = null;
    target.mBtnHmImputTypeCancel = null;

    this.target = null;
  }
}
