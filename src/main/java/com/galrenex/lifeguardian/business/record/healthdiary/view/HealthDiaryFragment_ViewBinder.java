/*
 * Connects HealthDiaryFragment to ButterKnife by returning a HealthDiaryFragment_ViewBinding built
 * from the given target, finder and source.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/*为HealthDiaryFragment创建视图绑定*/
public final class HealthDiaryFragment_ViewBinder implements ViewBinder<HealthDiaryFragment> {
  @Override
  public Unbinder bind(Finder finder, HealthDiaryFragment target, Object source) {
    return new HealthDiaryFragment_ViewBinding<>(target, finder, source);
  }
}
