/*
 * Creates a GroupChatDetailFragment_ViewBinding for the given fragment and returns it as the
 * Unbinder that later clears those bindings.
 */
package com.galrenex.lifeguardian.business.service.chat.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupChatDetailFragment_ViewBinder implements ViewBinder<GroupChatDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, GroupChatDetailFragment target, Object source) {
    return new GroupChatDetailFragment_ViewBinding<>(target, finder, source);
  }
}
