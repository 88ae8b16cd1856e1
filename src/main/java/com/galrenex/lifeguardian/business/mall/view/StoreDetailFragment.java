/*
 * Shows a fixed list of four goods in a vertical RecyclerView under a title bar whose left button
 * closes the host activity. onCreateView inflates the layout through BaseFragment, binds the
 * annotated views, then runs initTitle, initView, initData and initAdapter in that order. The
 * order matters because the list must exist before initData fills it and must be filled before
 * initAdapter hands it to the adapter. Three header layouts send their clicks to onViewClicked,
 * which branches on the view id.
 */
package com.galrenex.lifeguardian.business.mall.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.mall.adapter.StoreDetailAdapter;
import com.galrenex.lifeguardian.business.mall.model.StoreDetailBean;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailFragment extends BaseFragment {
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.ll_goods_default)
    LinearLayout mLlGoodsDefault;
    @BindView(R.id.ll_goods_choose)
    LinearLayout mLlGoodsChoose;
    @BindView(R.id.ll_goods_price)
    LinearLayout mLlGoodsPrice;
    @BindView(R.id.rv_store_goods_detail)
    RecyclerView mRvStoreGoodsDetail;
    Unbinder unbinder;
    private List<StoreDetailBean> mStoreDetailBeans;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Binding uses the inherited view field, so it has to run after setViewResource has set up
        // the layout; titleBar, used by initTitle, is also inherited from BaseFragment.
        super.setViewResource(R.layout.fragment_store_detail, inflater, container, savedInstanceState, true);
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

    private void initData() {
        // The three arrays are parallel, with entry i of each making item i. The loop is bounded
        // by imgGoods.length, so a shorter describe or price array would throw
        // ArrayIndexOutOfBoundsException. Item 3 reuses the first description and the third price.
        int[] imgGoods = {R.drawable.tu1, R.drawable.tu2, R.drawable.tu3, R.drawable.tu4};
        int[] goodsDescribe = {R.string.mall_store_goods1, R.string.mall_store_goods2, R.string.mall_store_goods3, R.string.mall_store_goods1};
        int[] goodsPrice = {R.string.mall_products_price1, R.string.mall_products_price2, R.string.mall_products_price3, R.string.mall_products_price3};
        for (int i = 0; i < imgGoods.length; i++) {
            // Description and price are resolved to strings here, but the image stays a drawable
            // resource id.
            StoreDetailBean mGoodsBean = new StoreDetailBean(imgGoods[i], getResources().getString(goodsDescribe[i]), getResources().getString(goodsPrice[i]));
            mStoreDetailBeans.add(mGoodsBean);
        }
    }

    private void initTitle() {
        titleBar.setTitle("宏元堂药店");
        titleBar.setLeft(R.drawable.arrow_left_gray_back);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's back button finishes the whole host activity, not just this
                // fragment.
                getActivity().finish();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; this relies on unbinder having been set
        // there.
        unbinder.unbind();
    }


    /**
     * One handler serves all three header views and tells them apart by view id.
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

    private void initAdapter() {
        // A vertical, non-reversed list, so items appear in the order initData added them.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRvStoreGoodsDetail.setLayoutManager(manager);
        StoreDetailAdapter storeDetailAdapter = new StoreDetailAdapter(getActivity(), mStoreDetailBeans);
        mRvStoreGoodsDetail.setAdapter(storeDetailAdapter);
    }
}
