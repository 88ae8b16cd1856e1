package com.galrenex.lifeguardian.business.mall.callback;

import android.view.View;

import com.galrenex.lifeguardian.business.mall.widge.FlowTagLayout;

/**
 * Receives the FlowTagLayout, the clicked child view and that child's position in the layout.
 */
public interface OnTagClickListener {

    /**
     * On item click.
     *
     * @param parent   the parent
     * @param view     the view
     * @param position the position
     */
    void onItemClick(FlowTagLayout parent, View view, int position);
}
