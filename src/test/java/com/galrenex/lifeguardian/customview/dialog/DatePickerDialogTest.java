package com.galrenex.lifeguardian.customview.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.DatePicker;

import com.galrenex.lifeguardian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** showDialog blocks until a button is pressed, then returns the choice as a DialogResult. */
@RunWith(RobolectricTestRunner.class)
public class DatePickerDialogTest {

    private DialogResult pick(final DatePickerDialog dialog, final int button, final int year, final int month, final int day) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(year, month, day);
                dialog.findViewById(button).performClick();
            }
        });
        // showDialog loops on the main thread; another thread makes that loop run the posted tap.
        Thread idler = new Thread(new Runnable() {
            @Override
            public void run() {
                while (dialog.isShowing() || !dialog.getWindow().isActive()) {
                    try {
                        shadowOf(Looper.getMainLooper()).idle();
                        Thread.sleep(20);
                    } catch (Throwable e) {
                        return;
                    }
                }
            }
        });
        idler.start();
        return dialog.showDialog();
    }

    @Test
    public void okReturnsThePickedDate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DatePickerDialog dialog = new DatePickerDialog(activity, "出生日期", "1975-5-5");
        assertEquals("1975-05-05", dialog.getDateString());
        assertEquals(DialogResult.OK, pick(dialog, R.id.dialog_base_Ok, 1980, 1, 9));
        assertEquals("1980-02-09", dialog.getDateString());
    }

    @Test
    public void cancelReturnsCencel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DatePickerDialog dialog = new DatePickerDialog(activity, "选择日期", null);
        assertEquals(DialogResult.CENCEL, pick(dialog, R.id.dialog_base_Cancel, 2000, 0, 1));
    }
}
