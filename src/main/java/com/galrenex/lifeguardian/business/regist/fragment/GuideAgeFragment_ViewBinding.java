package com.galrenex.lifeguardian.business.regist.fragment;

import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class GuideAgeFragment_ViewBinding<T extends GuideAgeFragment> implements Unbinder {
  protected T target;

  public GuideAgeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so every
    // layout must contain all three views.
    target.mTvAgeDetail = finder.findRequiredViewAsType(source, R.id.tv_age_detail, "field 'mTvAgeDetail'", TextView.class);
    target.mPickerAge = finder.findRequiredViewAsType(source, R.id.picker_age, "field 'mPickerAge'", DatePicker.class);
    target.mIvPhoto = finder.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAgeDetail = null;
    target.mPickerAge = null;
    target.mIvPhoto = null;

    this.target = null;
  }
}
