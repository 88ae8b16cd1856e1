/*
 * Shows or hides the delete icon by rewriting the right compound drawable whenever the text or
 * focus changes, and treats a finger lifted inside the icon's area as a request to clear.
 */
package com.galrenex.lifeguardian.customview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galrenex.lifeguardian.R;

/**
 * An EditText with a delete icon at its right end, shown while it has focus and text; tapping
 * the icon clears the text. Left, top and bottom drawables set by callers are kept.
 */
public class EditTextWithDel extends AppCompatEditText {
    private Drawable imgDel;

    public EditTextWithDel(Context context) {
        super(context);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        imgDel = ContextCompat.getDrawable(getContext(), R.drawable.edit_delete);
        // setCompoundDrawables uses a drawable's own bounds, so they are set once here to the
        // intrinsic size.
        imgDel.setBounds(0, 0, imgDel.getIntrinsicWidth(), imgDel.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setDrawable();
            }
        });
        setDrawable();
    }

    private void setDrawable() {
        Drawable[] drawables = getCompoundDrawables();
        boolean show = isFocused() && length() > 0;
        // The right slot gets the icon or null, whatever it held before.
        setCompoundDrawables(drawables[0], drawables[1], show ? imgDel : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setDrawable();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on finger up, while the icon is shown, with x inside the icon's width left of
        // the right padding: on a 400 px view with 20 px padding and a 48 px icon, x above 332.
        // The cleared text then hides the icon through the text watcher.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == imgDel
                && event.getX() > getWidth() - getPaddingRight() - imgDel.getIntrinsicWidth()) {
            setText("");
            // Consumes the event so the base class does not also handle this up-touch.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
