/*
 * Checks the app's dialog classes in a plain activity under the legacy looper. pick shows a
 * DatePickerDialog, sets its DatePicker, presses one of its buttons and only then calls
 * showDialog, which returns the DialogResult it recorded. The tests cover the starting and picked
 * date strings, the cancel result, and a back key on SelectOneDialog that leaves its callback
 * uncalled.
 */
package com.galrenex.lifeguardian.customview.dialog;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.DatePicker;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.ICompleteCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * showDialog's modal loop returns at once under the legacy looper, so the button is pressed on
 * the shown dialog first and showDialog then hands back what it recorded.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.LEGACY)
public class DatePickerDialogTest {

    private DialogResult pick(DatePickerDialog dialog, int button, int year, int month, int day) {
        // Shown first so that findViewById can reach the views. DatePicker counts months from 0,
        // so month 1 comes out as 02.
        dialog.show();
        ((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(year, month, day);
        dialog.findViewById(button).performClick();
        return dialog.showDialog();
    }

    @Test
    public void okReturnsThePickedDate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DatePickerDialog dialog = new DatePickerDialog(activity, "出生日期", "1975-5-5");
        // A one-digit month and day in the starting date are padded to two digits.
        assertEquals("1975-05-05", dialog.getDateString());
        assertEquals(DialogResult.OK, pick(dialog, R.id.dialog_base_Ok, 1980, 1, 9));
        assertEquals("1980-02-09", dialog.getDateString());
    }

    @Test
    public void cancelReturnsCencel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A null starting date is accepted.
        DatePickerDialog dialog = new DatePickerDialog(activity, "选择日期", null);
        assertEquals(DialogResult.CENCEL, pick(dialog, R.id.dialog_base_Cancel, 2000, 0, 1));
    }

    @Test
    public void backClosesWithoutCallingTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] applied = {false};
        // Only the callback matters here; the other arguments are passed as they stand.
        SelectOneDialog dialog = new SelectOneDialog(activity, "进食量", 0, 500, 100, 50, new ICompleteCallback() {
            @Override
            public void onSuccess(Object response) {
                applied[0] = true;
            }
        });
        dialog.show();
        // Back is sent straight to onKeyDown; the dialog must close without passing a value to the
        // callback.
        dialog.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(applied[0]);
    }
}
