/*
 * Binds a list of area names into grid cells and forwards a tap to one listener with the cell's
 * position. The list is the caller's own and no copy is taken, so the caller changes it and then
 * notifies the adapter.
 */
package com.galrenex.lifeguardian.business.cityselection.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.cityselection.model.TempAreaInfo;

import java.util.List;

/**
 * Grid cells of city or district names (districts, recent searches, hot cities). It keeps the
 * caller's list, so the caller refills that list and notifies.
 */
public class CityCommonAdapter extends RecyclerView.Adapter<CityCommonAdapter.CityViewHolder> {
    private Context context;
    private List<TempAreaInfo> infos;
    /**
     * Optional; while it is null, taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public CityCommonAdapter(Context context, List<TempAreaInfo> infos) {
        this.context = context;
        this.infos = infos;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityViewHolder(LayoutInflater.from(context).inflate(R.layout.item_city_name, parent, false));
    }

    @Override
    public void onBindViewHolder(final CityViewHolder holder, final int position) {
        // position indexes the same list that getItemCount measures, so the two agree only if the
        // caller notifies after each change.
        holder.name.setText(infos.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Passes the position captured when this cell was bound; the listener looks
                    // the entry up in the list itself.
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class CityViewHolder extends RecyclerView.ViewHolder {
        private TextView name;

        CityViewHolder(View itemView) {
            super(itemView);
            // Found once per holder, so binding only sets the text.
            name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
