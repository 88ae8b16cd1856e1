/*
 * Shows a RecyclerView list of free measurement points, each row with a rounded logo, name,
 * address, tag and a distance value. Rows are built from SortFreeMeasureBean items, which pair a
 * point's data with its distance, and a tap is passed with its position to an OnItemClickListener
 * set from outside.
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
import com.galrenex.lifeguardian.business.freemeasurepoint.model.SortFreeMeasureBean;
import com.galrenex.lifeguardian.util.GlideRoundTransform;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FreeMeasureAdapter extends RecyclerView.Adapter<FreeMeasureAdapter.FreeMeasureViewHolder> {

    private Context context;
    private List<SortFreeMeasureBean> list;
    private OnItemClickListener onItemClickListener;

    public FreeMeasureAdapter(Context context, List<SortFreeMeasureBean> list) {
        this.context = context;
        // A null list becomes an empty list, so getItemCount returns 0; any other list is stored
        // as given, not copied.
        if (list == null)
            this.list = new ArrayList<>();
        else
            this.list = list;
    }

    /**
     * Must be set before rows can be tapped, since the row click handler calls this listener
     * without a null check.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public FreeMeasureAdapter.FreeMeasureViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FreeMeasureViewHolder(LayoutInflater.from(context).inflate(R.layout.item_free_measure, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(final FreeMeasureAdapter.FreeMeasureViewHolder holder, final int position) {
        // If the logo fails to load, load_failure_img is shown instead, and both are rounded with
        // radius 3 by GlideRoundTransform.
        Glide.with(context).load(list.get(position).getBean().getLogo())
                .error(R.drawable.load_failure_img)
                .transform(new GlideRoundTransform(context, 3))
                .into(holder.logo);
        holder.name.setText(list.get(position).getBean().getName());
        holder.address.setText(list.get(position).getBean().getAddress());
        holder.tag.setText(list.get(position).getBean().getTag());
        DecimalFormat df = new DecimalFormat("0.00");
        double distance = list.get(position).getDistance().doubleValue();
        // The distance is divided by 1000 and shown with two decimals, e.g. 2500 becomes "2.50".
        holder.distance.setText(df.format(distance/1000));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound.
                onItemClickListener.onItemClick(holder.itemView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class FreeMeasureViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_free_measure_logo)
        protected ImageView logo;
        @BindView(R.id.tv_free_measure_name)
        protected TextView name;
        @BindView(R.id.tv_free_measure_address)
        protected TextView address;
        @BindView(R.id.tv_free_measure_tag)
        protected TextView tag;
        @BindView(R.id.tv_free_measure_distance)
        protected TextView distance;

        /**
         * Binding here fills the annotated fields through the generated
         * FreeMeasureViewHolder_ViewBinding.
         */
        public FreeMeasureViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
