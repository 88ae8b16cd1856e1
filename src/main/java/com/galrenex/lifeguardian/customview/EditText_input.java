package com.galrenex.lifeguardian.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The input box of the login and user-info forms; its callers use it as a plain EditText.
 */
public class EditText_input extends AppCompatEditText {

    public EditText_input(Context context) {
        super(context);
    }

    public EditText_input(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText_input(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
