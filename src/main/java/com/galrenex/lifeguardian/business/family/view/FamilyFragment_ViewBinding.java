/*
 * Connects a FamilyFragment to the views of its layout and later disconnects it. The constructor
 * looks up each required id in the source and writes the view straight into the fragment's field;
 * the typed lookups also check the view's class. unbind sets the same fields back to null so the
 * fragment keeps no views, and it may be called only once.
 */
package com.galrenex.lifeguardian.business.family.view;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class FamilyFragment_ViewBinding<T extends FamilyFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  public FamilyFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup throws when the id is missing, naming the quoted field in its message.
    target.rcyFamilyGroup = finder.findRequiredViewAsType(source, R.id.rcyFamilyGroup, "field 'rcyFamilyGroup'", RecyclerView.class);
    target.itemAddRegister = finder.findRequiredView(source, R.id.item_add_register, "field 'itemAddRegister'");
    target.itemNewMember = finder.findRequiredView(source, R.id.item_new_member, "field 'itemNewMember'");
    target.llFamilyAdd = finder.findRequiredViewAsType(source, R.id.llFamilyAdd, "field 'llFamilyAdd'", LinearLayout.class);
    target.llFamilyAddPerson = finder.findRequiredViewAsType(source, R.id.llFamilyAddPerson, "field 'llFamilyAddPerson'", LinearLayout.class);
    target.itemHealthData = finder.findRequiredView(source, R.id.itemHealthData, "field 'itemHealthData'");
    target.itemPhysicalReport = finder.findRequiredView(source, R.id.itemPhysicalReport, "field 'itemPhysicalReport'");
    target.itemCaseRecord = finder.findRequiredView(source, R.id.itemCaseRecord, "field 'itemCaseRecord'");
    target.itemHealthDiary = finder.findRequiredView(source, R.id.itemHealthDiary, "field 'itemHealthDiary'");
    target.itemMeasureNotice = finder.findRequiredView(source, R.id.itemMeasureNotice, "field 'itemMeasureNotice'");
    target.tvSwitch = finder.findRequiredViewAsType(source, R.id.tvSwitch, "field 'tvSwitch'", TextView.class);
    target.tvMember = finder.findRequiredViewAsType(source, R.id.tvMember, "field 'tvMember'", TextView.class);
    target.tvAge = finder.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.tvExitOrganize = finder.findRequiredViewAsType(source, R.id.tvExitOrganize, "field 'tvExitOrganize'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails with an exception instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcyFamilyGroup = null;
    target.itemAddRegister = null;
    target.itemNewMember = null;
    target.llFamilyAdd = null;
    target.llFamilyAddPerson = null;
    target.itemHealthData = null;
    target.itemPhysicalReport = null;
    target.itemCaseRecord = null;
    target.itemHealthDiary = null;
    target.itemMeasureNotice = null;
    target.tvSwitch = null;
    target.tvMember = null;
    target.tvAge = null;
    target.tvExitOrganize = null;

    // Clearing the reference marks this binding as used up.
    this.target = null;
  }
}
