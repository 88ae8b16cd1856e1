/*
 * Finds four fragment views in the given source and assigns them to a DietSportFragment's fields,
 * then nulls them on unbind. Only these four views are bound. The header's exercise list and
 * section are looked up by hand in the fragment.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.view;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class DietSportFragment_ViewBinding<T extends DietSportFragment> implements Unbinder {
    protected T target;

    public DietSportFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup fails when its id is missing or has another view type. The quoted field name
        // appears in that error.
        target.textDietNum = finder.findRequiredViewAsType(source, R.id.textDietNum, "field 'textDietNum'", TextView.class);
        target.textDietTime = finder.findRequiredViewAsType(source, R.id.textDietTime, "field 'textDietTime'", TextView.class);
        target.llDiet = finder.findRequiredViewAsType(source, R.id.ll_Diet, "field 'llDiet'", LinearLayout.class);
        target.rcyDiet = finder.findRequiredViewAsType(source, R.id.rcyDiet, "field 'rcyDiet'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because the target reference is cleared after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textDietNum = null;
        target.textDietTime = null;
        target.llDiet = null;
        target.rcyDiet = null;

        this.target = null;
    }
}
