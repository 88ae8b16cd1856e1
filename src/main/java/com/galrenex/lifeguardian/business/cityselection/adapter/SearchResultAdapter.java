/*
 * Shows the matching cities as rows and reports a tapped row's position to one listener. It binds
 * straight from the caller's list without copying it, so a new search is shown by refilling that
 * list and notifying.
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
 * Rows of the cities whose names start with the search text. It keeps the caller's list, so the
 * caller refills that list and notifies.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.SearchResultViewHolder> {
    private Context context;
    private List<TempAreaInfo> infos;
    /**
     * May stay unset; a tap is then ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public SearchResultAdapter(Context context, List<TempAreaInfo> infos) {
        this.context = context;
        this.infos = infos;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchResultViewHolder(LayoutInflater.from(context).inflate(R.layout.item_city_name, parent, false));
    }

    @Override
    public void onBindViewHolder(final SearchResultViewHolder holder, final int position) {
        // Reads the live list at bind time, so entries changed without a notify can differ from
        // what the row shows.
        holder.name.setText(infos.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Sends the bind-time position, which the listener uses to read the picked
                    // city from the same list.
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

    class SearchResultViewHolder extends RecyclerView.ViewHolder {
        private TextView name;

        SearchResultViewHolder(View itemView) {
            super(itemView);
            // The row view is looked up once when the holder is made, not on each bind.
            name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
