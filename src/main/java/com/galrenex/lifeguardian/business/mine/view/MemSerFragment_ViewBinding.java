/*
 * Connects MemSerFragment's annotated fields to views in its layout, and sends clicks on the four
 * service rows to the fragment's onClick. Each lookup uses a findRequired call, so a missing id or
 * a wrong view type fails during binding with the quoted field name rather than later as a null
 * field. Each clickable row is also kept in a private field of its own, so unbind can still detach
 * its listener after the fragment's fields are cleared. unbind clears everything and drops the
 * target, so a second call throws IllegalStateException.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.customview.CustomTitleBar;

public class MemSerFragment_ViewBinding<T extends MemSerFragment> implements Unbinder {
  protected T target;

  /**
   * These four fields hold the clickable rows in binding order: health analysis, doctor
   * appointment, disease consult and physical check.
   */
  private View view2131755921;

  private View view2131755924;

  private View view2131755926;

  private View view2131755929;

  /**
   * A row is fetched first as a plain View so a click listener can be attached, and only then cast
   * to LinearLayout for the fragment field.
   */
  public MemSerFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.srlMemSer = finder.findRequiredViewAsType(source, R.id.srl_mem_ser, "field 'srlMemSer'", SwipeRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.item_mem_ser_health_analysis, "field 'itemHealthAnalysis' and method 'onClick'");
    target.itemHealthAnalysis = finder.castView(view, R.id.item_mem_ser_health_analysis, "field 'itemHealthAnalysis'", LinearLayout.class);
    view2131755921 = view;
    // DebouncingOnClickListener drops a click that arrives before its reset has run on the main
    // thread, so a quick double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_doctor_appointment, "field 'itemDoctorAppointment' and method 'onClick'");
    target.itemDoctorAppointment = finder.castView(view, R.id.item_doctor_appointment, "field 'itemDoctorAppointment'", LinearLayout.class);
    view2131755924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_disease_consult, "field 'itemDiseaseConsult' and method 'onClick'");
    target.itemDiseaseConsult = finder.castView(view, R.id.item_disease_consult, "field 'itemDiseaseConsult'", LinearLayout.class);
    view2131755926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_phyical_com, "field 'itemPhyicalCom' and method 'onClick'");
    target.itemPhyicalCom = finder.castView(view, R.id.item_phyical_com, "field 'itemPhyicalCom'", LinearLayout.class);
    view2131755929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvMsgCount = finder.findRequiredViewAsType(source, R.id.tv_msgCount, "field 'tvMsgCount'", TextView.class);
    target.tvDiseaseConsultmineCount = finder.findRequiredViewAsType(source, R.id.tv_disease_consultmine_count, "field 'tvDiseaseConsultmineCount'", TextView.class);
    target.tvPhyicalComUse = finder.findRequiredViewAsType(source, R.id.tv_phyical_com_use, "field 'tvPhyicalComUse'", TextView.class);
    target.llMemSer = finder.findRequiredViewAsType(source, R.id.ll_mem_ser, "field 'llMemSer'", LinearLayout.class);
    // The fragment declares empty and the divider lines as plain View, so they need no type cast.
    target.empty = finder.findRequiredView(source, R.id.empty_mem_vip, "field 'empty'");
    target.tvMemSerBuy = finder.findRequiredViewAsType(source, R.id.tv_mem_ser_buy, "field 'tvMemSerBuy'", TextView.class);
    target.lineMemSerHealthAnalysis = finder.findRequiredView(source, R.id.line_mem_ser_health_analysis, "field 'lineMemSerHealthAnalysis'");
    target.lineDoctorAppointment = finder.findRequiredView(source, R.id.line_doctor_appointment, "field 'lineDoctorAppointment'");
    target.lineDiseaseConsult = finder.findRequiredView(source, R.id.line_disease_consult, "field 'lineDiseaseConsult'");
    target.linePhyicalCom = finder.findRequiredView(source, R.id.line_phyical_com, "field 'linePhyicalCom'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.srlMemSer = null;
    target.itemHealthAnalysis = null;
    target.itemDoctorAppointment = null;
    target.itemDiseaseConsult = null;
    target.itemPhyicalCom = null;
    target.titleBar = null;
    target.tvMsgCount = null;
    target.tvDiseaseConsultmineCount = null;
    target.tvPhyicalComUse = null;
    target.llMemSer = null;
    target.empty = null;
    target.tvMemSerBuy = null;
    target.lineMemSerHealthAnalysis = null;
    target.lineDoctorAppointment = null;
    target.lineDiseaseConsult = null;
    target.linePhyicalCom = null;

    // The fragment fields are already null at this point, so the listeners are removed through the
    // private row references kept during binding.
    view2131755921.setOnClickListener(null);
    view2131755921 = null;
    view2131755924.setOnClickListener(null);
    view2131755924 = null;
    view2131755926.setOnClickListener(null);
    view2131755926 = null;
    view2131755929.setOnClickListener(null);
    view2131755929 = null;

    this.target = null;
  }
}
