/*
 * Holds the ButterKnife view bindings for HabitManagerAddTimeFragment. The constructor looks up
 * the title bar, the time list and the add-time text view in the source and assigns them to the
 * fragment's fields. It also attaches a debouncing click listener that calls oniewClicked. unbind
 * reverses all of this and can run only once.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.customview.CustomTitleBar;

public class HabitManagerAddTimeFragment_ViewBinding<T extends HabitManagerAddTimeFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the click listener it set.
     */
    private View tvHbAddTimeView;

    public HabitManagerAddTimeFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.mTitleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CustomTitleBar.class);
        target.mRvHbAddTimeList = finder.findRequiredViewAsType(source, R.id.rv_hb_add_time_list, "field 'mRvHbAddTimeList'", RecyclerView.class);
        // A required lookup, so a layout without this id fails at bind time.
        View view = finder.findRequiredView(source, R.id.tv_hb_add_time, "field 'mTvHbAddTime' and method 'oniewClicked'");
        target.mTvHbAddTime = finder.castView(view, R.id.tv_hb_add_time, "field 'mTvHbAddTime'", TextView.class);
        tvHbAddTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // DebouncingOnClickListener is ButterKnife's click wrapper that drops clicks
                // arriving in quick succession.
                target.oniewClicked();
            }
        });

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run; a second call fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleBar = null;
        target.mRvHbAddTimeList = null;

        target.mTvHbAddTime = null;

        tvHbAddTimeView.setOnClickListener(null);
        tvHbAddTimeView = null;

        this.target = null;
    }
}
