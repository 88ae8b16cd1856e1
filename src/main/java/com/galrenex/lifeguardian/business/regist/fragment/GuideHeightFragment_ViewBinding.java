/*
 * Finds the three views GuideHeightFragment uses by id in the source and stores them in its
 * fields. Each lookup uses findRequiredViewAsType, which throws if a view is absent or has another
 * type. unbind() sets the fields and the target to null, so a second call throws.
 */
package com.galrenex.lifeguardian.business.regist.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.customview.Ruler;

public class GuideHeightFragment_ViewBinding<T extends GuideHeightFragment> implements Unbinder {
  protected T target;

  public GuideHeightFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvHeight = finder.findRequiredViewAsType(source, R.id.tv_height, "field 'mTvHeight'", TextView.class);
    target.mIvSexMark = finder.findRequiredViewAsType(source, R.id.iv_sex_mark, "field 'mIvSexMark'", ImageView.class);
    target.mRulerHeight = finder.findRequiredViewAsType(source, R.id.ruler_height, "field 'mRulerHeight'", Ruler.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvHeight = null;
    target.mIvSexMark = null;
    target.mRulerHeight = null;

    this.target = null;
  }
}
