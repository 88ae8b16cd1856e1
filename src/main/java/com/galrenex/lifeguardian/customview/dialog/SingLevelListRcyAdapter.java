/*
 * Binds a list of strings to a RecyclerView through BaseQuickAdapter, putting each string into the
 * R.id.textView view of the item layout the caller supplies.
 */
package com.galrenex.lifeguardian.customview.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;

import java.util.List;

public class SingLevelListRcyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SingLevelListRcyAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.textView, s);

    }
}
