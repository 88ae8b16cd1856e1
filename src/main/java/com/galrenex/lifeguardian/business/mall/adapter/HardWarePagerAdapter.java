/*
 * Feeds a RecyclerView with hardware sale items. The constructor keeps the caller's list and an
 * inflater, onCreateViewHolder inflates item_hardware_list into a MyViewHolder, and
 * onBindViewHolder copies the image, name, current price and original price from the bean at that
 * position. The item count is the list size read on each call, so changes to the caller's list
 * show up once the adapter is notified.
 */
package com.galrenex.lifeguardian.business.mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.mall.model.HardWareBean;

import java.util.List;

/**
 * 注释 : 硬件销售Adapter
 */
public class HardWarePagerAdapter extends RecyclerView.Adapter<MyViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<HardWareBean> mDatas;

    public HardWarePagerAdapter(Context context, List<HardWareBean> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.headwareImg.setImageResource(mDatas.get(position).getHardwareImg());
        holder.headwareName.setText(mDatas.get(position).getHardwareName());
        holder.headwareCurrentPrice.setText(mDatas.get(position).getHardwareCurrentPrice());
        holder.headwareOriginalPrice.setText(mDatas.get(position).getGoodsimgOriginalPrice());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = mInflater.inflate(R.layout.item_hardware_list, parent, false);
        return new MyViewHolder(inflate);
    }
}
