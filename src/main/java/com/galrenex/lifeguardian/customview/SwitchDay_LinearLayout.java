package com.galrenex.lifeguardian.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * "&lt; day &gt;" switcher of the measure pages. It starts on today; leftClick() steps one day
 * back and rightClick() one day forward, never past today. The hosts listen to the left_time and
 * right_time children themselves and then read getDayTime().
 */
public class SwitchDay_LinearLayout extends LinearLayout {
    private final Calendar day = Calendar.getInstance();
    private final TextView dayText;

    public SwitchDay_LinearLayout(Context context) {
        this(context, null);
    }

    public SwitchDay_LinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.layout_switch_day, this, true);
        dayText = (TextView) findViewById(R.id.tv_day_time);
        showDay();
    }

    public void leftClick() {
        day.add(Calendar.DAY_OF_MONTH, -1);
        showDay();
    }

    public void rightClick() {
        Calendar next = (Calendar) day.clone();
        next.add(Calendar.DAY_OF_MONTH, 1);
        if (!next.after(Calendar.getInstance())) {
            day.add(Calendar.DAY_OF_MONTH, 1);
            showDay();
        }
    }

    /** The shown day as "MM-dd". */
    public String getDayTime() {
        return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(day.getTime());
    }

    private void showDay() {
        dayText.setText(getDayTime());
    }
}
