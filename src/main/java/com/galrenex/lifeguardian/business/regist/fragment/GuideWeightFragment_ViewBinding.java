/*
 * Looks up the weight label, sex mark image and ruler by id when it is built, assigns them to the
 * fragment, and clears those fields again in unbind.
 */
package com.galrenex.lifeguardian.business.regist.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.customview.Ruler;

public class GuideWeightFragment_ViewBinding<T extends GuideWeightFragment> implements Unbinder {
    protected T target;

    public GuideWeightFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type throws, with the field
        // name in the message.
        target.mTvWeight = finder.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
        target.mIvSexMark = finder.findRequiredViewAsType(source, R.id.iv_sex_mark, "field 'mIvSexMark'", ImageView.class);
        target.mRulerWeight = finder.findRequiredViewAsType(source, R.id.ruler_weight, "field 'mRulerWeight'", Ruler.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvWeight = null;
        target.mIvSexMark = null;
        target.mRulerWeight = null;

        this.target = null;
    }
}
