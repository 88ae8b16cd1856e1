/*
 * Shows four fixed goods in a two-column grid under a title bar whose left button closes the host
 * activity. onCreateView inflates through BaseFragment, binds the annotated views, then runs
 * initTitle, initView, initData and initAdapter in that order. The list is created, then filled,
 * then given to HealthProductAdapter. The goods use the same images, description strings and price
 * strings as StoreDetailFragment and are built into the same StoreDetailBean type.
 */
package com.galrenex.lifeguardian.business.mall.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.mall.adapter.HealthProductAdapter;
import com.galrenex.lifeguardian.business.mall.model.StoreDetailBean;

import java.util.ArrayList;
import java.util.List;

public class WomenHealthProductFragment extends BaseFragment {
    @BindView(R.id.rv_women_health_product)
    RecyclerView mRvWomenHealthProduct;
    Unbinder unbinder;
    private List<StoreDetailBean> mStoreDetailBeans;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds against the inherited view field, so this call must come after
        // setViewResource.
        super.setViewResource(R.layout.fragment_women_health_product, inflater, container, savedInstanceState, true);
        unbinder = ButterKnife.bind(this, view);
        initTitle();
        initView();
        initData();
        initAdapter();
        return view;
    }

    private void initView() {
        mStoreDetailBeans = new ArrayList<>();
    }

    private void initTitle() {
        titleBar.setTitle("女性保健品");
        titleBar.setLeft(R.drawable.arrow_left_gray_back);
        // Pressing back in the title bar finishes the host activity rather than popping this
        // fragment.
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    private void initData() {
        // These are parallel arrays indexed together. The loop length comes from imgGoods, so the
        // other two arrays must be at least as long.
        int[] imgGoods = {R.drawable.tu1, R.drawable.tu2, R.drawable.tu3, R.drawable.tu4};
        int[] goodsDescribe = {R.string.mall_store_goods1, R.string.mall_store_goods2, R.string.mall_store_goods3, R.string.mall_store_goods1};
        int[] goodsPrice = {R.string.mall_products_price1, R.string.mall_products_price2, R.string.mall_products_price3, R.string.mall_products_price3};
        for (int i = 0; i < imgGoods.length; i++) {
            StoreDetailBean mGoodsBean = new StoreDetailBean(imgGoods[i], getResources().getString(goodsDescribe[i]), getResources().getString(goodsPrice[i]));
            mStoreDetailBeans.add(mGoodsBean);
        }

    }

    private void initAdapter() {
        // With two columns, the four items fill two rows, and items 0 and 1 form the first row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        mRvWomenHealthProduct.setLayoutManager(manager);
        HealthProductAdapter storeDetailAdapter = new HealthProductAdapter(getActivity(), mStoreDetailBeans);
        mRvWomenHealthProduct.setAdapter(storeDetailAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView once this fragment's view is destroyed.
        unbinder.unbind();
    }

    /**
     * This handler listens on the same three header ids as the store detail screen and tells them
     * apart by view id.
     */
    @OnClick({R.id.ll_goods_default, R.id.ll_goods_price, R.id.ll_goods_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_goods_default:
                break;
            case R.id.ll_goods_price:
                break;
            case R.id.ll_goods_choose:
                break;
        }
    }
}
