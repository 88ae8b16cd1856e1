/*
 * Binds the product RecyclerView field and wires three sort views to the fragment's onViewClicked,
 * which gets the clicked view so it can branch by id. The fragment keeps no fields for these three
 * views. This class alone holds them and removes their listeners in unbind.
 */
package com.galrenex.lifeguardian.business.mall.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

/**
 * Binds the product list; the three sort tabs send clicks to onViewClicked.
 */
public class WomenHealthProductFragment_ViewBinding<T extends WomenHealthProductFragment> implements Unbinder {
  protected T target;

  private View llGoodsDefaultView;

  private View llGoodsPriceView;

  private View llGoodsChooseView;

  public WomenHealthProductFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRvWomenHealthProduct = finder.findRequiredViewAsType(source, R.id.rv_women_health_product, "field 'mRvWomenHealthProduct'", RecyclerView.class);
    // Found only as a listener source; the description names only the method because there is no
    // field to fill.
    view = finder.findRequiredView(source, R.id.ll_goods_default, "method 'onViewClicked'");
    llGoodsDefaultView = view;
    // Clicks go through Butter Knife's debouncing listener, which ignores further clicks until the
    // re-enable it posts to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_goods_price, "method 'onViewClicked'");
    llGoodsPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_goods_choose, "method 'onViewClicked'");
    llGoodsChooseView = view;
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
    // Throws on a second unbind, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvWomenHealthProduct = null;

    llGoodsDefaultView.setOnClickListener(null);
    llGoodsDefaultView = null;
    llGoodsPriceView.setOnClickListener(null);
    llGoodsPriceView = null;
    llGoodsChooseView.setOnClickListener(null);
    llGoodsChooseView = null;

    this.target = null;
  }
}
