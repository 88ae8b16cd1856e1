/*
 * Looks up the fragment's required views, assigns them to its package-visible fields and routes
 * the three clickable rows to its onClick. unbind reverses all of this and may be called only
 * once.
 */
package com.galrenex.lifeguardian.business.record.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class PhysicalExam_MedicalCourse_AddModifyBaseFragment_ViewBinding<T extends PhysicalExam_MedicalCourse_AddModifyBaseFragment> implements Unbinder {
  protected T target;

  /**
   * The three view fields keep references to the clickable views, so unbind can detach their
   * listeners.
   */
  private View view2131755917;

  private View view2131755912;

  private View view2131755911;

  public PhysicalExam_MedicalCourse_AddModifyBaseFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.title_right = finder.findRequiredViewAsType(source, R.id.titleBar_right, "field 'title_right'", TextView.class);
    target.edtRemarkContent = finder.findRequiredViewAsType(source, R.id.edt_remark_content, "field 'edtRemarkContent'", EditText.class);
    // The description string names the field and method for the error raised when the view is
    // missing from the source.
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDeleteCourse' and method 'onClick'");
    target.tvDeleteCourse = finder.castView(view, R.id.tv_delete, "field 'tvDeleteCourse'", TextView.class);
    view2131755917 = view;
    // DebouncingOnClickListener forwards each click to the fragment's shared onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sickCourseType, "field 'sickCourseType' and method 'onClick'");
    target.sickCourseType = finder.castView(view, R.id.sickCourseType, "field 'sickCourseType'", LinearLayout.class);
    view2131755912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_Treatment_time, "field 'layout_treatment_time' and method 'onClick'");
    target.layout_treatment_time = finder.castView(view, R.id.layout_Treatment_time, "field 'layout_treatment_time'", LinearLayout.class);
    view2131755911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgRcy = finder.findRequiredViewAsType(source, R.id.img_rcy, "field 'imgRcy'", RecyclerView.class);
    target.imgNote = finder.findRequiredViewAsType(source, R.id.img_note, "field 'imgNote'", TextView.class);
    target.mRcyReport = finder.findRequiredViewAsType(source, R.id.rcy_report, "field 'mRcyReport'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_right = null;
    target.edtRemarkContent = null;
    target.tvDeleteCourse = null;
    target.sickCourseType = null;
    target.layout_treatment_time = null;
    target.imgRcy = null;
    target.imgNote = null;
    target.mRcyReport = null;

    // Detaching the listeners drops their references to the fragment.
    view2131755917.setOnClickListener(null);
    view2131755917 = null;
    view2131755912.setOnClickListener(null);
    view2131755912 = null;
    view2131755911.setOnClickListener(null);
    view2131755911 = null;

    this.target = null;
  }
}
