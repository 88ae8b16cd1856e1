/*
 * Builds its three cells in code, left to right, and keeps the count in one field that drives the
 * middle label. Taps and outside calls both go through setCurrentNumber, which clamps, updates the
 * label and notifies the listener, so the label and getNumber() stay in step.
 */
package com.galrenex.lifeguardian.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;

/**
 * A "- count +" stepper with a count of at least 1. Every change of the count calls
 * OnWarnListener.addTextChangedListener(). No stock or purchase limit is set by its callers, so
 * the two warnings are never raised.
 */
public class NumberButton extends LinearLayout implements View.OnClickListener {

    public interface OnWarnListener {
        void onWarningForInventory(int currentStock);

        void onWarningForBuyMax(int buyMaxCount);

        /** The count has changed. */
        void addTextChangedListener();
    }

    private final TextView subButton;
    private final TextView countText;
    private final TextView addButton;
    /**
     * Starts at 1 to match the initial "1" label, which is set without notifying the listener.
     */
    private int number = 1;
    private OnWarnListener onWarnListener;

    public NumberButton(Context context) {
        this(context, null);
    }

    public NumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        subButton = cell("-");
        countText = cell("1");
        addButton = cell("+");
        subButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setBackgroundResource(R.drawable.shape_bg_radius10_white_gray);
        // Each cell is 32 dp wide, converted to pixels for the current density, and fills the
        // row's height.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        addView(view, new LayoutParams(width, LayoutParams.MATCH_PARENT));
        return view;
    }

    public void setCurrentNumber(int currentNumber) {
        // Values below 1 become 1, so 0 or -3 both show 1. The listener is called even when the
        // count did not change.
        number = Math.max(1, currentNumber);
        countText.setText(String.valueOf(number));
        if (onWarnListener != null) onWarnListener.addTextChangedListener();
    }

    public int getNumber() {
        return number;
    }

    public void setOnWarnListener(OnWarnListener onWarnListener) {
        this.onWarnListener = onWarnListener;
    }

    @Override
    public void onClick(View v) {
        if (v == subButton) {
            // At 1 a minus tap does nothing and no callback fires; every other click comes from
            // the plus cell, the only other view given this listener.
            if (number > 1) setCurrentNumber(number - 1);
        } else {
            setCurrentNumber(number + 1);
        }
    }
}
