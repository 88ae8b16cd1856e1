/*
 * Creates the MyServeFragment_ViewBinding that binds the fragment's views from the given source
 * and returns it as the Unbinder.
 */
package com.galrenex.lifeguardian.business.mine.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyServeFragment_ViewBinder implements ViewBinder<MyServeFragment> {
  @Override
  public Unbinder bind(Finder finder, MyServeFragment target, Object source) {
    return new MyServeFragment_ViewBinding<>(target, finder, source);
  }
}
