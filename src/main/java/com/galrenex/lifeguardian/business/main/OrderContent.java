/*
 * Describes one list entry: the layout it uses, how it builds or reuses its view, and whether it
 * can be clicked.
 */
package com.galrenex.lifeguardian.business.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public interface OrderContent {
    int getLayout();

    View getView(Context mContext, View convertView, LayoutInflater inflter);
    boolean isClickAble();
}
