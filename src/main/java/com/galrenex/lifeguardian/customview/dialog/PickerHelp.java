package com.galrenex.lifeguardian.customview.dialog;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import com.galrenex.lifeguardian.R;

import java.lang.reflect.Field;

/**
 * Gives number and date pickers the app's main colour for their selection dividers.
 */
public class PickerHelp {

    public static void pickerDividerColor(NumberPicker picker) {
        try {
            Field field = NumberPicker.class.getDeclaredField("mSelectionDivider");
            field.setAccessible(true);
            field.set(picker, new ColorDrawable(ContextCompat.getColor(picker.getContext(), R.color.main_color)));
            picker.invalidate();
        } catch (Exception e) {
            // The platform may have no such field; the picker then keeps its own divider.
        }
    }

    /** Colours the dividers of every NumberPicker inside a spinner-mode DatePicker. */
    public static void datePickerDividerColor(DatePicker datePicker) {
        colorPickersIn(datePicker);
    }

    private static void colorPickersIn(View view) {
        if (view instanceof NumberPicker) {
            pickerDividerColor((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                colorPickersIn(group.getChildAt(i));
            }
        }
    }
}
