/*
 * Fills MedicalInfoFragment's bound view fields from a view source and clears them on unbind. It
 * keeps the target so that unbind knows which fragment to reset.
 */
package com.galrenex.lifeguardian.business.record.medical.view;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class MedicalInfoFragment_ViewBinding<T extends MedicalInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing id, or a view of the wrong type, fails here with the field
   * name in the message. The layout ids must therefore match the fragment's annotations.
   */
  public MedicalInfoFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.edtZhenduan = finder.findRequiredViewAsType(source, R.id.edt_zhenduan, "field 'edtZhenduan'", EditText.class);
    target.edtBingqing = finder.findRequiredViewAsType(source, R.id.edt_bingqing, "field 'edtBingqing'", EditText.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAge = finder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.sickTitle = finder.findRequiredView(source, R.id.sickTitle, "field 'sickTitle'");
    target.jiuzhzenTime = finder.findRequiredView(source, R.id.jiuzheng_Time, "field 'jiuzhzenTime'");
    target.keshiName = finder.findRequiredView(source, R.id.keshi_Name, "field 'keshiName'");
    target.vHospital = finder.findRequiredView(source, R.id.hospital, "field 'vHospital'");
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields drops the fragment's references to its views, so fragment code must not
    // use them after unbind.
    target.edtZhenduan = null;
    target.edtBingqing = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvDate = null;
    target.tvAge = null;
    target.sickTitle = null;
    target.jiuzhzenTime = null;
    target.keshiName = null;
    target.vHospital = null;

    this.target = null;
  }
}
