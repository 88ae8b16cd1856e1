/*
 * RecyclerView adapter for a city list grouped by initial letter. Each row shows a city name, and
 * the first row of each letter group also shows that letter as a header. A row gets a header when
 * its position equals the first index whose upper-cased initial matches its section, the char code
 * of its sort letters. Row taps go to the listener given to setOnItemClickListener, which must be
 * set before any row is tapped.
 */
package com.galrenex.lifeguardian.business.cityselection.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.cityselection.model.CitySpellInfo;

import java.util.ArrayList;
import java.util.List;

public class AreaSelectorAdapter extends RecyclerView.Adapter<AreaSelectorAdapter.AreaSelectorViewHolder> {
    private Context context;
    private List<CitySpellInfo> citySpellInfos;
    private OnItemClickListener mOnItemClickListener;

    public AreaSelectorAdapter(Context context, List<CitySpellInfo> citySpellInfos) {
        this.context = context;
        // A null list becomes an empty one so getItemCount returns 0; a given list is stored as
        // is, not copied.
        if (citySpellInfos == null) {
            this.citySpellInfos = new ArrayList<>();
        } else {
            this.citySpellInfos = citySpellInfos;
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public AreaSelectorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AreaSelectorViewHolder(LayoutInflater.from(context).inflate(R.layout.item_area_selector, parent, false));
    }

    @Override
    public void onBindViewHolder(final AreaSelectorViewHolder holder, final int position) {
        // Example: with sort letters A, A, B the sections are 65, 65, 66; getPositionForSection
        // returns 0 for 65 and 2 for 66, so rows 0 and 2 show a header and row 1 hides it.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            holder.firstSpell.setVisibility(View.VISIBLE);
            holder.firstSpell.setText(citySpellInfos.get(position).getSortLetters());
        } else {
            holder.firstSpell.setVisibility(View.GONE);
        }
        holder.name.setText(citySpellInfos.get(position).getCity_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when the row was bound; mOnItemClickListener
                // stays null until setOnItemClickListener is called.
                mOnItemClickListener.onItemClick(holder.itemView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return citySpellInfos.size();
    }

    //获取首字母ASCII码
    public int getSectionForPosition(int position) {
        // Returns the char code of the first sort letter, for example 66 for B; an empty sort
        // string makes charAt throw.
        return citySpellInfos.get(position).getSortLetters().charAt(0);
    }

    //获取首字母第一次出现的位置
    public int getPositionForSection(int section) {
        for (int i = 0; i < citySpellInfos.size(); i++) {
            String sortStr = citySpellInfos.get(i).getSortLetters();
            // The initial is upper-cased before it is compared with section; the scan is linear,
            // so each bind may walk the whole list.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        // -1 never equals a position, so a row whose section matches no initial shows no header.
        return -1;
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    class AreaSelectorViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView firstSpell;

        public AreaSelectorViewHolder(View itemView) {
            super(itemView);
            firstSpell = (TextView) itemView.findViewById(R.id.tv_first_spell);
            name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

}
