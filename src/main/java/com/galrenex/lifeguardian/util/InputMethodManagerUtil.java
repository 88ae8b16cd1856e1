package com.galrenex.lifeguardian.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard and input-box helpers.
 */
public class InputMethodManagerUtil {

    /** Hides the soft keyboard shown for the given box. */
    public static void closeInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** Sets the hint with its own text size in sp, independent of the box's text size. */
    public static void setEditTextHintSize(EditText editText, String hintText, int sizeSp) {
        SpannableString hint = new SpannableString(hintText);
        hint.setSpan(new AbsoluteSizeSpan(sizeSp, true), 0, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(hint);
    }
}
