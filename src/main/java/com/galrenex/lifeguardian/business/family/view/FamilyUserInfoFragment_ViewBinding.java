/*
 * Fills the twelve @BindView fields of FamilyUserInfoFragment from the given source and clears
 * them again in unbind. The twelve are the submit button, ten row layouts and the
 * extra-measurements container. No click listeners are attached here, because the fragment
 * registers its own in setOnclick.
 */
package com.galrenex.lifeguardian.business.family.view;

import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class FamilyUserInfoFragment_ViewBinding<T extends FamilyUserInfoFragment> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required, so the layout must contain each id with a matching view type.
     * Otherwise binding fails before the fragment's initView can search inside the rows.
     */
    public FamilyUserInfoFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.btnFamilySuccess = finder.findRequiredViewAsType(source, R.id.btn_family_success, "field 'btnFamilySuccess'", Button.class);
        target.layoutUserName = finder.findRequiredViewAsType(source, R.id.layout_userName, "field 'layoutUserName'", LinearLayout.class);
        target.layoutSex = finder.findRequiredViewAsType(source, R.id.layout_sex, "field 'layoutSex'", LinearLayout.class);
        target.layoutBirthday = finder.findRequiredViewAsType(source, R.id.layout_birthday, "field 'layoutBirthday'", LinearLayout.class);
        target.layoutHight = finder.findRequiredViewAsType(source, R.id.layout_hight, "field 'layoutHight'", LinearLayout.class);
        target.layoutWeight = finder.findRequiredViewAsType(source, R.id.layout_weight, "field 'layoutWeight'", LinearLayout.class);
        target.layoutHips = finder.findRequiredViewAsType(source, R.id.layout_hips, "field 'layoutHips'", LinearLayout.class);
        target.layoutWaistline = finder.findRequiredViewAsType(source, R.id.layout_Waistline, "field 'layoutWaistline'", LinearLayout.class);
        target.layoutChest = finder.findRequiredViewAsType(source, R.id.layout_Chest, "field 'layoutChest'", LinearLayout.class);
        target.layoutTouxiang = finder.findRequiredViewAsType(source, R.id.layout_touxiang, "field 'layoutTouxiang'", LinearLayout.class);
        target.layoutOrtherparam = finder.findRequiredViewAsType(source, R.id.layout_ortherparam, "field 'layoutOrtherparam'", LinearLayout.class);
        target.llOtherTotal = finder.findRequiredViewAsType(source, R.id.llOtherTotal, "field 'llOtherTotal'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind may run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.btnFamilySuccess = null;
        target.layoutUserName = null;
        target.layoutSex = null;
        target.layoutBirthday = null;
        target.layoutHight = null;
        target.layoutWeight = null;
        target.layoutHips = null;
        target.layoutWaistline = null;
        target.layoutChest = null;
        target.layoutTouxiang = null;
        target.layoutOrtherparam = null;
        target.llOtherTotal = null;

        // Clearing target also marks this binding as spent for the check above.
        this.target = null;
    }
}
