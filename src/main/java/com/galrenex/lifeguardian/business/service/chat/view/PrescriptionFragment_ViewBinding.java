/*
 * Fills PrescriptionFragment's view fields by looking up each id in source, and clears them again
 * on unbind. The confirm button also gets a click listener that forwards to onViewClicked, and the
 * button is kept so unbind can detach that listener.
 */
package com.galrenex.lifeguardian.business.service.chat.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class PrescriptionFragment_ViewBinding<T extends PrescriptionFragment> implements Unbinder
{
    protected T target;

    private View confirmView;

    public PrescriptionFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the quoted field when the id is absent
        // or the view has another type. Every id here must therefore exist in the layout.
        target.mTvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvUserSex = finder.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'mTvUserSex'", TextView.class);
        target.mLlName = finder.findRequiredViewAsType(source, R.id.ll_name, "field 'mLlName'", LinearLayout.class);
        target.mTvLookDiseaseTime = finder.findRequiredViewAsType(source, R.id.tv_look_disease_time, "field 'mTvLookDiseaseTime'", TextView.class);
        target.mTvUserAge = finder.findRequiredViewAsType(source, R.id.tv_user_age, "field 'mTvUserAge'", TextView.class);
        target.mLlTime = finder.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
        target.mEtMedicinBeizhu = finder.findRequiredViewAsType(source, R.id.et_medicin_beizhu, "field 'mEtMedicinBeizhu'", EditText.class);
        target.mLlCure = finder.findRequiredViewAsType(source, R.id.ll_cure, "field 'mLlCure'", LinearLayout.class);
        target.mEtMedicinBeizhu3 = finder.findRequiredViewAsType(source, R.id.et_medicin_beizhu3, "field 'mEtMedicinBeizhu3'", EditText.class);
        target.mLlAdvice = finder.findRequiredViewAsType(source, R.id.ll_advice, "field 'mLlAdvice'", LinearLayout.class);
        target.mLlAddDrug = finder.findRequiredViewAsType(source, R.id.ll_add_drug, "field 'mLlAddDrug'", LinearLayout.class);
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // Looked up first as a plain View because it serves both the mTvConfirm field and the
        // click listener; castView then checks that it is a TextView.
        View view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        confirmView = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvUserName = null;
        target.mTvUserSex = null;
        target.mLlName = null;
        target.mTvLookDiseaseTime = null;
        target.mTvUserAge = null;
        target.mLlTime = null;
        target.mEtMedicinBeizhu = null;
        target.mLlCure = null;
        target.mEtMedicinBeizhu3 = null;
        target.mLlAdvice = null;
        target.mLlAddDrug = null;
        target.mRecyclerView = null;
        target.mTvConfirm = null;

        // Removing the listener drops the reference that the anonymous listener holds to target.
        confirmView.setOnClickListener(null);
        confirmView = null;

        this.target = null;
    }
}
