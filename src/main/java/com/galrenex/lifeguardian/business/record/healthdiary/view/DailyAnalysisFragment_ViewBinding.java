/*
 * Copies five views from a layout source into fields on a DailyAnalysisFragment: three text views
 * for calorie, diet and exercise figures and two linear-layout sections. It later clears those
 * fields again. The constructor performs the binding, and unbind reverses it once.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.view;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class DailyAnalysisFragment_ViewBinding<T extends DailyAnalysisFragment> implements Unbinder {
    protected T target;

    public DailyAnalysisFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is missing or has the wrong view type. The
        // quoted field name is used in that error message.
        target.tvKcalNum = finder.findRequiredViewAsType(source, R.id.tvKcalNum, "field 'tvKcalNum'", TextView.class);
        target.tvDietEat = finder.findRequiredViewAsType(source, R.id.tvDietEat, "field 'tvDietEat'", TextView.class);
        target.tvSportReduce = finder.findRequiredViewAsType(source, R.id.tvSportReduce, "field 'tvSportReduce'", TextView.class);
        target.llBasicDaixie = finder.findRequiredViewAsType(source, R.id.ll_BasicDaixie, "field 'llBasicDaixie'", LinearLayout.class);
        target.llNeedEnergy = finder.findRequiredViewAsType(source, R.id.ll_NeedEnergy, "field 'llNeedEnergy'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvKcalNum = null;
        target.tvDietEat = null;
        target.tvSportReduce = null;
        target.llBasicDaixie = null;
        target.llNeedEnergy = null;

        this.target = null;
    }
}
