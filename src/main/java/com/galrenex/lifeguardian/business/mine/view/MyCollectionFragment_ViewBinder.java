/*
 * Creates the MyCollectionFragment_ViewBinding that fills the fragment's bound views from the
 * given source and returns it as the Unbinder.
 */
package com.galrenex.lifeguardian.business.mine.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionFragment_ViewBinder implements ViewBinder<MyCollectionFragment> {
  @Override
  public Unbinder bind(Finder finder, MyCollectionFragment target, Object source) {
    return new MyCollectionFragment_ViewBinding<>(target, finder, source);
  }
}
