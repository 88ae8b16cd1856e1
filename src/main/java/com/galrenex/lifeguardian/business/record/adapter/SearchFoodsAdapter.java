/*
 * Adapter for a searchable food list whose rows highlight the typed query. The source is a list of
 * maps of food beans; the filter flattens every map value whose name contains the query into data,
 * the list that is actually shown. The filter also stores the query in the shared query field, and
 * getView reads it to color the first match. setData only swaps the source and redraws the current
 * results; they change only when the filter runs again.
 */
package com.galrenex.lifeguardian.business.record.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.record.healthdiary.model.AddDietDetailRightRcyBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchFoodsAdapter extends BaseAdapter implements Filterable {
    /**
     * Caches a row's three child views in the row's tag, so a recycled row skips findViewById.
     */
    private static class SuggestionsViewHolder {
        TextView textView;
        ImageView select;
        TextView weight;

        public SuggestionsViewHolder(View convertView) {
            textView = (TextView) convertView.findViewById(R.id.textRcyRight);
            select= (ImageView) convertView.findViewById(R.id.imageRcySelect);
            weight= (TextView) convertView.findViewById(R.id.tvFoodWeight);
        }
    }

    /**
     * Search source; only values of each map are searched, keys are ignored.
     */
    private List<Map<Integer,AddDietDetailRightRcyBean>> suggestionList;
    /**
     * Filtered results shown by getCount, getItem and getView; empty until the first non-empty
     * filter publishes.
     */
    private ArrayList<AddDietDetailRightRcyBean> data;
    private LayoutInflater inflater;

    /**
     * Last non-empty constraint, written during filtering and used by getView for highlighting.
     */
    private String query;

    public SearchFoodsAdapter(Context context, List<Map<Integer,AddDietDetailRightRcyBean>> list) {
        inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        suggestionList=list;
    }

    public void setData(List<Map<Integer,AddDietDetailRightRcyBean>> list) {
        suggestionList=list;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        Filter customFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if (!TextUtils.isEmpty(constraint)) {
                    query = constraint.toString();

                    List<AddDietDetailRightRcyBean> searchData = new ArrayList<>();
                    // Every value in every map is checked, in list order then map iteration order;
                    // a food found under two keys is added twice.
                    for (int i=0;i<suggestionList.size();i++){
                        Map<Integer, AddDietDetailRightRcyBean> maps = suggestionList.get(i);
                        for (Map.Entry<Integer, AddDietDetailRightRcyBean> entry : maps.entrySet()) {
                            String foodName = entry.getValue().getFoodName();
                            // Plain case-sensitive substring match, e.g. "rice" matches "fried
                            // rice" but not "Rice cake".
                            if(foodName.contains(constraint.toString())){
                                searchData.add(entry.getValue());
                            }
                        }
                    }
                    filterResults.values = searchData;
                    filterResults.count = searchData.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Skips the empty-constraint case, whose values are null.
                if (results.values != null) {
                    data = (ArrayList<AddDietDetailRightRcyBean>) results.values;
                    notifyDataSetChanged();
                }
            }
        };
        return customFilter;
    }

    public ArrayList<AddDietDetailRightRcyBean> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so ids shift whenever the results change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SuggestionsViewHolder suggestionsViewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_search_foods, parent, false);
            suggestionsViewHolder = new SuggestionsViewHolder(convertView);
            convertView.setTag(suggestionsViewHolder);
        } else {
           suggestionsViewHolder = (SuggestionsViewHolder) convertView.getTag();
        }
        String currentListData = data.get(position).getFoodName();
        String light="#44c660";
        String normal="#000000";
        // Recycled rows may carry an old color, so the normal color is set every time.
        suggestionsViewHolder.textView.setTextColor(Color.parseColor(normal));
        // The query is matched literally, so regex metacharacters in it are quoted
        String text=currentListData.replaceFirst(Pattern.quote(query), Matcher.quoteReplacement("<font color=" +"\"" + light + "\">" + query + "</font>"));
        suggestionsViewHolder.textView.setText(Html.fromHtml(text));
        //判断是否有选中的食物
        String weight = data.get(position).getWeight();
        // Weight and check mark appear only for selected foods; INVISIBLE keeps their space so row
        // layout stays fixed.
        if(!data.get(position).isSelect()){
            suggestionsViewHolder.weight.setVisibility(View.INVISIBLE);
            suggestionsViewHolder.select.setVisibility(View.INVISIBLE);
        }else {
            suggestionsViewHolder.weight.setVisibility(View.VISIBLE);
            suggestionsViewHolder.select.setVisibility(View.VISIBLE);
            suggestionsViewHolder.weight.setText(weight);
        }
        return convertView;
    }
}
