/*
 * Wires an OrderMainFragment to its layout. The constructor looks up each required view, stores it
 * in the fragment's fields, and routes clicks on the four status rows and the all-orders label to
 * onViewClicked. The clicked views are also kept in this object's own fields so unbind can detach
 * their listeners later. unbind clears the fragment's view fields, removes those listeners and
 * drops the target, and a second call then throws.
 */
package com.galrenex.lifeguardian.business.order.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class OrderMainFragment_ViewBinding<T extends OrderMainFragment> implements Unbinder {
  /**
   * Becomes null after unbind, which then serves as the already-unbound marker.
   */
  protected T target;

  /**
   * The views that get click listeners are kept here only so unbind can remove those listeners.
   */
  private View view2131756060;

  private View view2131756063;

  private View view2131756066;

  private View view2131756069;

  private View view2131756059;

  public OrderMainFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the
    // description string names the field in that error.
    target.rcyOrder = finder.findRequiredViewAsType(source, R.id.rcy_order, "field 'rcyOrder'", RecyclerView.class);
    target.rcyRecommend = finder.findRequiredViewAsType(source, R.id.rcy_recommend, "field 'rcyRecommend'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // Each status row needs both a field and a click listener, so the view is found once, cast for
    // the field, then given the listener.
    view = finder.findRequiredView(source, R.id.ll_pending_payment, "field 'mLlPendingPayment' and method 'onViewClicked'");
    target.mLlPendingPayment = finder.castView(view, R.id.ll_pending_payment, "field 'mLlPendingPayment'", LinearLayout.class);
    view2131756060 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap opens
    // one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_to_be_use, "field 'mLlToBeUse' and method 'onViewClicked'");
    target.mLlToBeUse = finder.castView(view, R.id.ll_to_be_use, "field 'mLlToBeUse'", LinearLayout.class);
    view2131756063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_be_evaluated, "field 'mLlBeEvaluated' and method 'onViewClicked'");
    target.mLlBeEvaluated = finder.castView(view, R.id.ll_be_evaluated, "field 'mLlBeEvaluated'", LinearLayout.class);
    view2131756066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_refunds, "field 'mLlRefunds' and method 'onViewClicked'");
    target.mLlRefunds = finder.castView(view, R.id.ll_refunds, "field 'mLlRefunds'", LinearLayout.class);
    view2131756069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The all-orders label has no field in the fragment, only a click route, so this object is its
    // only holder.
    view = finder.findRequiredView(source, R.id.tv_all_order, "method 'onViewClicked'");
    view2131756059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the fragment's view references so the fragment does not keep the old layout alive.
    target.rcyOrder = null;
    target.rcyRecommend = null;
    target.swipeLayout = null;
    target.scrollView = null;
    target.mLlPendingPayment = null;
    target.mLlToBeUse = null;
    target.mLlBeEvaluated = null;
    target.mLlRefunds = null;

    // Removing the listeners also drops their references to the target fragment.
    view2131756060.setOnClickListener(null);
    view2131756060 = null;
    view2131756063.setOnClickListener(null);
    view2131756063 = null;
    view2131756066.setOnClickListener(null);
    view2131756066 = null;
    view2131756069.setOnClickListener(null);
    view2131756069 = null;
    view2131756059.setOnClickListener(null);
    view2131756059 = null;

    this.target = null;
  }
}
