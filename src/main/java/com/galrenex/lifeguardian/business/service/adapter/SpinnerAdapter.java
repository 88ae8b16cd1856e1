/*
 * Serves a CourseTimeBean list through BaseAdapter: count, item and id come straight from the list
 * and the position. getView builds or reuses a single padded TextView per row.
 */
package com.galrenex.lifeguardian.business.service.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galrenex.lifeguardian.business.service.model.LessonServeBean;

import java.util.List;

/**
 * Course times of a lesson for its spinner: one row per time, "week startTime".
 */
public class SpinnerAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's own list, not a copy; changes to it appear in the spinner only once the adapter
     * is redrawn.
     */
    private List<LessonServeBean.CourseTimeBean> list;

    public SpinnerAdapter(Context context, List<LessonServeBean.CourseTimeBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable when the list changes.
        return position;
    }

    /**
     * BaseAdapter's default getDropDownView calls this method, so the dropdown rows look like the
     * closed spinner.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView only when it is a TextView; otherwise it builds a new one, with no
        // layout inflation.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // setPadding takes pixels: 16 left and right, 8 top and bottom.
        textView.setPadding(16, 8, 16, 8);
        LessonServeBean.CourseTimeBean bean = list.get(position);
        // For example, week "Mon" and startTime "09:00" give "Mon 09:00"; a null part prints as
        // "null".
        textView.setText(bean.getWeek() + " " + bean.getStartTime());
        return textView;
    }
}
