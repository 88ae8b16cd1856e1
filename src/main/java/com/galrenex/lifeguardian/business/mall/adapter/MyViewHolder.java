/*
 * Holds the image, name, current price and original price views of one hardware row, found once in
 * the item view so HardWarePagerAdapter can bind each position without further lookups.
 */
package com.galrenex.lifeguardian.business.mall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;

/**
 * 注释 : 硬件销售holder
 */
class MyViewHolder extends RecyclerView.ViewHolder {
    TextView headwareName,headwareCurrentPrice,headwareOriginalPrice;
    ImageView headwareImg;
    public MyViewHolder(View itemView) {
        super(itemView);
        headwareImg=(ImageView)itemView.findViewById(R.id.img_heardware);
        headwareName=(TextView)itemView.findViewById(R.id.tv_heardware_name);
        headwareCurrentPrice=(TextView)itemView.findViewById(R.id.tv_hardware_current_price);
        headwareOriginalPrice=(TextView)itemView.findViewById(R.id.tv_hardware_original_price);
    }
}
