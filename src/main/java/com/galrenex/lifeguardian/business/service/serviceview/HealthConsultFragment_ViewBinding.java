/*
 * Looks up the two views HealthConsultFragment needs, etRegisterPwd and dropDownMenu, stores them
 * in its fields, and unbind clears them. The constructor needs the layout already inflated; unbind
 * may run only once.
 */
package com.galrenex.lifeguardian.business.service.serviceview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.customview.DropDownMenu;
import com.galrenex.lifeguardian.customview.EditTextWithDel;

/** Binds the fields and click handlers that HealthConsultFragment marks with @BindView and @OnClick. */
public class HealthConsultFragment_ViewBinding<T extends HealthConsultFragment> implements Unbinder {
  protected T target;

  public HealthConsultFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field if the id is absent or the
    // view has another type.
    target.etRegisterPwd = finder.findRequiredViewAsType(source, R.id.et_registerPwd, "field 'etRegisterPwd'", EditTextWithDel.class);
    target.dropDownMenu = finder.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etRegisterPwd = null;
    target.dropDownMenu = null;

    this.target = null;
  }
}
