/*
 * Holds the date in three fields, with the month 0-based as Calendar and DatePicker use it. The
 * constructor seeds the fields, onCreate hands them to the picker, and the picker's change
 * listener writes them back. mSelectInfo, inherited from BaseDialog, is set from the fields at
 * construction and on every change.
 */
package com.galrenex.lifeguardian.customview.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;

import com.galrenex.lifeguardian.R;

import java.util.Calendar;

/**
 * A titled date picker shown with BaseDialog's OK/Cancel frame. It opens on the given "y-M-d"
 * date (today when that is null or unreadable); after OK, getDateString() gives the picked date
 * as "yyyy-MM-dd".
 */
public class DatePickerDialog extends BaseDialog {
    private int year;
    private int month;
    private int day;

    public DatePickerDialog(Context context, String title, String date) {
        super(context, R.layout.dialog_date, title);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        if (date != null) {
            String[] parts = date.trim().split("-");
            try {
                // All three parts are parsed before any field is set, so one bad part keeps all of
                // today; input with more or fewer parts is ignored.
                if (parts.length == 3) {
                    int y = Integer.parseInt(parts[0]);
                    // Months in the text count from 1, the fields from 0.
                    int m = Integer.parseInt(parts[1]) - 1;
                    int d = Integer.parseInt(parts[2]);
                    year = y;
                    month = m;
                    day = d;
                }
            } catch (NumberFormatException e) {
                // Not a date: today stays.
            }
        }
        mSelectInfo = getDateString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DatePicker datePicker = (DatePicker) findViewById(R.id.datePicker);
        // Blocking focus on the picker's inner fields keeps their text from being edited, so the
        // date changes only through the picker's own controls.
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        PickerHelp.datePickerDividerColor(datePicker);
        datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int y, int m, int d) {
                year = y;
                month = m;
                day = d;
                mSelectInfo = getDateString();
            }
        });
    }

    public String getDateString() {
        // Example: month 2 and day 5 in the fields give "-03-05" after the year.
        return year + "-" + String.format("%02d", month + 1) + "-" + String.format("%02d", day);
    }
}
