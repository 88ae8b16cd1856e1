/*
 * Shows one text line per second-level catalog in a plain ListView. getRows reads the full catalog
 * list and an index from the fragment arguments and picks that catalog. It then joins each child's
 * name with the names of that child's own children.
 */
package com.galrenex.lifeguardian.business.mall.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.mall.model.MallCataLogAllResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the goods-type tabs: the second-level catalogs of the catalog at "flag" in
 * "mCataLogAllBean", each with its third-level names.
 */
public class CategoryFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        ListView listView = (ListView) view.findViewById(R.id.lv_category);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, getRows()));
        return view;
    }

    @SuppressWarnings("unchecked")
    private List<String> getRows() {
        List<String> rows = new ArrayList<>();
        Bundle bundle = getArguments();
        // The arguments must hold the list under "mCataLogAllBean" and an index under "flag". The
        // cast goes through a raw List, so a wrong element type only fails at the get below, as
        // does an index out of range.
        List<MallCataLogAllResponseBean> all = (List<MallCataLogAllResponseBean>) (List) bundle.getCharSequenceArrayList("mCataLogAllBean");
        MallCataLogAllResponseBean catalog = all.get(bundle.getInt("flag"));
        // A catalog with no second level gives an empty list and an empty ListView.
        if (catalog.getCatalogTwos() == null) {
            return rows;
        }
        for (MallCataLogAllResponseBean.CatalogTwosEntity two : catalog.getCatalogTwos()) {
            StringBuilder row = new StringBuilder(two.getCname1());
            if (two.getCatalogThree() != null) {
                // A full-width colon comes before the first third-level name and an enumeration
                // comma before each later one. For "A" with children "B" and "C" the row is
                // "A：B、C"; with a null child list it is just "A".
                String sep = "：";
                for (MallCataLogAllResponseBean.CatalogTwosEntity.CatalogThreeEntity three : two.getCatalogThree()) {
                    row.append(sep).append(three.getCname2());
                    sep = "、";
                }
            }
            rows.add(row.toString());
        }
        return rows;
    }
}
