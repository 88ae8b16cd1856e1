/*
 * Assigns DoctorQuickAppoinFragment's four view fields from views looked up in a source, and
 * unbind sets them back to null. There are no click bindings, so unbind only clears the fields and
 * the target. A second unbind throws because target is already null.
 */
package com.galrenex.lifeguardian.business.vip.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class DoctorQuickAppoinFragment_ViewBinding<T extends DoctorQuickAppoinFragment> implements Unbinder {
    protected T target;

    public DoctorQuickAppoinFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each required lookup raises an error naming the quoted field if the view is missing or
        // has the wrong type.
        target.tvKnownTypeSubject = finder.findRequiredViewAsType(source, R.id.tv_known_type_subject, "field 'tvKnownTypeSubject'", TextView.class);
        target.tvKnownTypeTotal = finder.findRequiredViewAsType(source, R.id.tv_known_type_total, "field 'tvKnownTypeTotal'", TextView.class);
        target.rvKnownTypeList = finder.findRequiredViewAsType(source, R.id.rv_known_type_list, "field 'rvKnownTypeList'", RecyclerView.class);
        target.srKnownTypeRefresh = finder.findRequiredViewAsType(source, R.id.sr_known_type_refresh, "field 'srKnownTypeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvKnownTypeSubject = null;
        target.tvKnownTypeTotal = null;
        target.rvKnownTypeList = null;
        target.srKnownTypeRefresh = null;

        this.target = null;
    }
}
