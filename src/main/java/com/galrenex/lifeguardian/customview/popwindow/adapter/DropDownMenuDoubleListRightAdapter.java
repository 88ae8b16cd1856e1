package com.galrenex.lifeguardian.customview.popwindow.adapter;

import android.content.Context;

import java.util.List;

/**
 * Right list of the two-list drop-down menu; rows behave as in the left list.
 */
public class DropDownMenuDoubleListRightAdapter extends DropDownMenuDoubleListLeftAdapter {

    public DropDownMenuDoubleListRightAdapter(Context context, int layoutId, List<?> data, int normalBg, int pressedBg) {
        super(context, layoutId, data, normalBg, pressedBg);
    }
}
