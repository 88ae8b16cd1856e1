/*
 * Fills the three @BindView fields of MeasureWarnNoticeFragment, the two switches and the
 * notice-time row, by looking up their ids in source through the Finder, which fails if a view is
 * missing or of the wrong type. unbind sets those fields back to null and drops the target, so it
 * may be called only once.
 */
package com.galrenex.lifeguardian.business.family.view;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.customview.SwitchView;

public class MeasureWarnNoticeFragment_ViewBinding<T extends MeasureWarnNoticeFragment> implements Unbinder {
  protected T target;

  public MeasureWarnNoticeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.switchViewMsg = finder.findRequiredViewAsType(source, R.id.switchViewMsg, "field 'switchViewMsg'", SwitchView.class);
    target.switchViewApp = finder.findRequiredViewAsType(source, R.id.switchViewApp, "field 'switchViewApp'", SwitchView.class);
    target.llNoticeTimeEquip = finder.findRequiredViewAsType(source, R.id.llNoticeTimeEquip, "field 'llNoticeTimeEquip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.switchViewMsg = null;
    target.switchViewApp = null;
    target.llNoticeTimeEquip = null;

    this.target = null;
  }
}
