/*
 * Binds the views of a medical detail screen into fields of a MedicalDetailFragment and clears
 * them again. The constructor looks up each view by resource id in source through the Finder and
 * assigns it, cast to the field's type, to the target. unbind nulls the same fields and then drops
 * the target reference. The constructor must run before unbind, and unbind succeeds only once per
 * instance.
 */
package com.galrenex.lifeguardian.business.record.medical.view;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class MedicalDetailFragment_ViewBinding<T extends MedicalDetailFragment> implements Unbinder {
  /**
   * Held from construction until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  public MedicalDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field when the id is missing from
    // source or the view is not of the requested class, so a layout change surfaces here rather
    // than as a later null.
    target.title_right = finder.findRequiredViewAsType(source, R.id.titleBar_right, "field 'title_right'", TextView.class);
    target.img_right = finder.findRequiredViewAsType(source, R.id.titleBar_img_right2, "field 'img_right'", ImageView.class);
    target.tvPatientName = finder.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvPatientSex = finder.findRequiredViewAsType(source, R.id.tv_patient_sex, "field 'tvPatientSex'", TextView.class);
    target.tvPatientAge = finder.findRequiredViewAsType(source, R.id.tv_patient_age, "field 'tvPatientAge'", TextView.class);
    target.tvDepartments = finder.findRequiredViewAsType(source, R.id.tv_departments, "field 'tvDepartments'", TextView.class);
    target.tvHospital = finder.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvVisitDate = finder.findRequiredViewAsType(source, R.id.tv_visit_date, "field 'tvVisitDate'", TextView.class);
    target.tvDoctorDiagnosis = finder.findRequiredViewAsType(source, R.id.tv_doctorDiagnosis, "field 'tvDoctorDiagnosis'", TextView.class);
    target.tvBasicCondition = finder.findRequiredViewAsType(source, R.id.tv_basicCondition, "field 'tvBasicCondition'", TextView.class);
    target.rcySickCourse = finder.findRequiredViewAsType(source, R.id.rcy_sick_course, "field 'rcySickCourse'", RecyclerView.class);
    target.btnAddCourse = finder.findRequiredViewAsType(source, R.id.btn_addCourse, "field 'btnAddCourse'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call reaches this throw because the first call ends by nulling this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields lets the destroyed view hierarchy be released while the
    // fragment object itself lives on.
    target.title_right = null;
    target.img_right = null;
    target.tvPatientName = null;
    target.tvPatientSex = null;
    target.tvPatientAge = null;
    target.tvDepartments = null;
    target.tvHospital = null;
    target.tvVisitDate = null;
    target.tvDoctorDiagnosis = null;
    target.tvBasicCondition = null;
    target.rcySickCourse = null;
    target.btnAddCourse = null;

    // Cleared last, after the fields, so the null check above detects any repeated call.
    this.target = null;
  }
}
