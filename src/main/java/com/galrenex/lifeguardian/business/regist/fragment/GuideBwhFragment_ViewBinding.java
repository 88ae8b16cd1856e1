/*
 * Binds the six views GuideBwhFragment uses and clears them again. The constructor finds each view
 * by id in the source with ButterKnife's findRequiredViewAsType and stores it in the matching
 * field of the target; that lookup throws if a view is absent or has another type. unbind() sets
 * the same fields to null and drops the target.
 */
package com.galrenex.lifeguardian.business.regist.fragment;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.customview.Ruler;

public class GuideBwhFragment_ViewBinding<T extends GuideBwhFragment> implements Unbinder {
  protected T target;

  public GuideBwhFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvResult = finder.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    target.mIvSexMark = finder.findRequiredViewAsType(source, R.id.iv_sex_mark, "field 'mIvSexMark'", ImageView.class);
    target.mRulerRuler = finder.findRequiredViewAsType(source, R.id.ruler_ruler, "field 'mRulerRuler'", Ruler.class);
    target.mEdtWaist = finder.findRequiredViewAsType(source, R.id.edt_waist, "field 'mEdtWaist'", EditText.class);
    target.mEdtHips = finder.findRequiredViewAsType(source, R.id.edt_hips, "field 'mEdtHips'", EditText.class);
    target.mEdtBust = finder.findRequiredViewAsType(source, R.id.edt_bust, "field 'mEdtBust'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only one unbind() is allowed: the first call sets target to null at the end, so a second
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvResult = null;
    target.mIvSexMark = null;
    target.mRulerRuler = null;
    target.mEdtWaist = null;
    target.mEdtHips = null;
    target.mEdtBust = null;

    this.target = null;
  }
}
