/*
 * Shows smart hardware goods in a two-column grid built from fixed sample data. onCreateView
 * inflates the list layout, finds the RecyclerView by id, binds ButterKnife to the view from the
 * paging base class and then fills the grid in initData. The unbinder from that bind is released
 * in onDestroyView.
 */
package com.galrenex.lifeguardian.business.mall.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BasePagingFragment;
import com.galrenex.lifeguardian.base.BasePagingMsgBean;
import com.galrenex.lifeguardian.business.mall.adapter.HardWarePagerAdapter;
import com.galrenex.lifeguardian.business.mall.model.HardWareBean;

import java.util.ArrayList;
import java.util.List;

public class HardWarePagerFragment extends BasePagingFragment {

    RecyclerView mRecyclerView;
    Unbinder unbinder;
    /**
     * Lives as long as the fragment instance, so it survives view recreation.
     */
    List<HardWareBean> mHardWareBeanList = new ArrayList<>();

    public HardWarePagerFragment() {
        super(null, null, null, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hardware_list,container,false);
        // Found by id rather than by annotation, so the unbinder does not clear this field.
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv);
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        initData();
        return view;
    }

    private void initData() {
        // Without this clear each recreation of the view would add two more samples to the kept
        // list, giving 2, then 4 and so on.
        mHardWareBeanList.clear();
        for (int i = 0; i < 2; i++) {
            HardWareBean hardWareBean = new HardWareBean();
            hardWareBean.setHardwareImg(R.drawable.img_hard_ware);
            hardWareBean.setHardwareName("便携智能健康包");
            hardWareBean.setHardWareCurrentPrice("￥2500");
            hardWareBean.setHardWareOriginalPrice("￥3600");
            mHardWareBeanList.add(hardWareBean);
        }
        HardWarePagerAdapter adapter = new HardWarePagerAdapter(getActivity(), mHardWareBeanList);
        mRecyclerView.setAdapter(adapter);

        // Span count 2 puts two items per row, so the two samples fill one row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(),2);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void getAdapterList(BasePagingMsgBean msgBean) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
