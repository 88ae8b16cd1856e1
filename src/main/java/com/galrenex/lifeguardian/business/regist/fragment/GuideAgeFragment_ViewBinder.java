package com.galrenex.lifeguardian.business.regist.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideAgeFragment_ViewBinder implements ViewBinder<GuideAgeFragment> {
  @Override public Unbinder bind(Finder finder, GuideAgeFragment target, Object source) {
    return new GuideAgeFragment_ViewBinding<>(target, finder, source);
  }
}
