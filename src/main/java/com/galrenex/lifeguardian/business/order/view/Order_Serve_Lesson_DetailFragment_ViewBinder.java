/*
 * Gives ButterKnife its entry point for the lesson fragment: bind creates the binding object that
 * looks up its views and wires its clicks, and returns it as the Unbinder.
 */
package com.galrenex.lifeguardian.business.order.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class Order_Serve_Lesson_DetailFragment_ViewBinder implements ViewBinder<Order_Serve_Lesson_DetailFragment> {
  @Override public Unbinder bind(Finder finder, Order_Serve_Lesson_DetailFragment target,
      Object source) {
    return new Order_Serve_Lesson_DetailFragment_ViewBinding<>(target, finder, source);
  }
}
