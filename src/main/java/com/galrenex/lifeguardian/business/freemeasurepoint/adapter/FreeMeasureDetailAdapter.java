/*
 * Shows a RecyclerView list of the devices at a free measurement point, each row with a rounded
 * photo and a name taken from FreeMeasureDevicesBean. Rows have no click handling, and the adapter
 * shows the list it was given.
 */
package com.galrenex.lifeguardian.business.freemeasurepoint.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.freemeasurepoint.model.FreeMeasureDevicesBean;
import com.galrenex.lifeguardian.util.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class FreeMeasureDetailAdapter extends RecyclerView.Adapter<FreeMeasureDetailAdapter.FreeMeasureDetailViewHolder> {

    private Context context;
    private List<FreeMeasureDevicesBean> list;

    public FreeMeasureDetailAdapter(Context context, List<FreeMeasureDevicesBean> list) {
        this.context = context;
        // A null list becomes an empty list, so the view shows no rows; any other list is kept as
        // the same reference.
        if (list == null)
            this.list = new ArrayList<>();
        else
            this.list = list;
    }

    @Override
    public FreeMeasureDetailAdapter.FreeMeasureDetailViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FreeMeasureDetailViewHolder(LayoutInflater.from(context).inflate(R.layout.item_free_measure_detail, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final FreeMeasureDetailAdapter.FreeMeasureDetailViewHolder holder, final int position) {
        // A failed photo load shows load_failure_img instead, and the image is rounded with radius
        // 3.
        Glide.with(context).load(list.get(position).getPhoto())
                .error(R.drawable.load_failure_img)
                .transform(new GlideRoundTransform(context, 3))
                .into(holder.logo);
        holder.name.setText(list.get(position).getName());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class FreeMeasureDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_free_measure_detail_logo)
        protected ImageView logo;
        @BindView(R.id.tv_free_measure_detail_name)
        protected TextView name;

        /**
         * ButterKnife fills logo and name here from the inflated item_free_measure_detail row.
         */
        public FreeMeasureDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
