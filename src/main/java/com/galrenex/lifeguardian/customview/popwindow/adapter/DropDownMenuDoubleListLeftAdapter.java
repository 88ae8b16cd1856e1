package com.galrenex.lifeguardian.customview.popwindow.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;

import java.util.List;

/**
 * Left list of the two-list drop-down menu. Rows show their text on normalBg; the pressed row
 * gets pressedBg and the main colour, and its tick when setPressPositionImageIsShow(true).
 */
public class DropDownMenuDoubleListLeftAdapter extends BaseAdapter {
    private final Context context;
    private final int layoutId;
    private final List<?> data;
    private final int normalBg;
    private final int pressedBg;
    private int pressPosition = -1;
    private boolean pressImageShow = true;

    public DropDownMenuDoubleListLeftAdapter(Context context, int layoutId, List<?> data, int normalBg, int pressedBg) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
        this.normalBg = normalBg;
        this.pressedBg = pressedBg;
    }

    public void setPressPosition(int position) {
        pressPosition = position;
    }

    public void setPressPositionImageIsShow(boolean show) {
        pressImageShow = show;
    }

    /** The text a row shows for its item. */
    protected String getText(Object item) {
        return String.valueOf(item);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.tv_double_item);
        ImageView tick = (ImageView) convertView.findViewById(R.id.iv_double_item);
        boolean pressed = position == pressPosition;
        text.setText(getText(data.get(position)));
        text.setTextColor(ContextCompat.getColor(context, pressed ? R.color.main_color : R.color.lightGray_word));
        convertView.setBackgroundResource(pressed ? pressedBg : normalBg);
        tick.setVisibility(pressed && pressImageShow ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
