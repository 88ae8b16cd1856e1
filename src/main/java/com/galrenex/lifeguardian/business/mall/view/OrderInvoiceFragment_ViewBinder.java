/*
 * Supplies ButterKnife's ViewBinder for OrderInvoiceFragment: bind only builds an
 * OrderInvoiceFragment_ViewBinding from the target, finder and source, and that object is the
 * Unbinder it returns.
 */
package com.galrenex.lifeguardian.business.mall.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderInvoiceFragment_ViewBinder implements ViewBinder<OrderInvoiceFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderInvoiceFragment target,
      Object source) {
    return new OrderInvoiceFragment_ViewBinding<>(target, finder, source);
  }
}
