/*
 * Fills five view fields of the store detail fragment from the given source. Clicks on the three
 * sort layouts go to its onViewClicked, which gets the clicked view so it can branch by id. The
 * three layouts are also held in private fields, so unbind can detach their listeners after it
 * sets the fragment's fields to null.
 */
package com.galrenex.lifeguardian.business.mall.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

/**
 * Binds the search box, the three sort tabs (clicks go to onViewClicked) and the goods list.
 */
public class StoreDetailFragment_ViewBinding<T extends StoreDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener; the fragment's own field for this view is set to null
   * separately.
   */
  private View llGoodsDefaultView;

  private View llGoodsPriceView;

  private View llGoodsChooseView;

  /**
   * target is final so that the anonymous listeners can capture it.
   */
  public StoreDetailFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mEtSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // Each sort layout is found once as a plain View for the listener and then cast to
    // LinearLayout for the fragment field. A missing id or a wrong type throws.
    view = finder.findRequiredView(source, R.id.ll_goods_default, "field 'mLlGoodsDefault' and method 'onViewClicked'");
    target.mLlGoodsDefault = finder.castView(view, R.id.ll_goods_default, "field 'mLlGoodsDefault'", LinearLayout.class);
    llGoodsDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_goods_choose, "field 'mLlGoodsChoose' and method 'onViewClicked'");
    target.mLlGoodsChoose = finder.castView(view, R.id.ll_goods_choose, "field 'mLlGoodsChoose'", LinearLayout.class);
    llGoodsChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_goods_price, "field 'mLlGoodsPrice' and method 'onViewClicked'");
    target.mLlGoodsPrice = finder.castView(view, R.id.ll_goods_price, "field 'mLlGoodsPrice'", LinearLayout.class);
    llGoodsPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvStoreGoodsDetail = finder.findRequiredViewAsType(source, R.id.rv_store_goods_detail, "field 'mRvStoreGoodsDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtSearch = null;
    target.mLlGoodsDefault = null;
    target.mLlGoodsChoose = null;
    target.mLlGoodsPrice = null;
    target.mRvStoreGoodsDetail = null;

    // Listeners are removed in a different order from the one in which they were set; this has no
    // effect, since each view is handled on its own.
    llGoodsDefaultView.setOnClickListener(null);
    llGoodsDefaultView = null;
    llGoodsPriceView.setOnClickListener(null);
    llGoodsPriceView = null;
    llGoodsChooseView.setOnClickListener(null);
    llGoodsChooseView = null;

    this.target = null;
  }
}
