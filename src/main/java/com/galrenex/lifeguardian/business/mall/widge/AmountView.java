/*
 * Builds three fixed-width cells in a row in code: the outer two act as buttons and the middle one
 * shows the count. Clicks and setGoods_storage both make their changes through setAmount, which
 * updates the middle text and notifies the listener, so the text and amount stay in step.
 */
package com.galrenex.lifeguardian.business.mall.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;

/**
 * Goods amount picker "- n +": n runs from 1 to the goods storage, and each change goes to
 * OnAmountChangeListener.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    /**
     * Both start at 1, so "+" does nothing until setGoods_storage raises the limit.
     */
    private int amount = 1;
    private int goodsStorage = 1;
    private final TextView btnDecrease;
    private final TextView etAmount;
    private final TextView btnIncrease;
    private OnAmountChangeListener listener;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        btnDecrease = cell("-");
        // Starts as "1" to match amount before any setAmount call.
        etAmount = cell("1");
        btnIncrease = cell("+");
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundResource(R.drawable.shape_bg_radius10_white_gray);
        // 32 dp converted to pixels for the screen, for example 64 px at a density of 2.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        addView(view, new LayoutParams(width, LayoutParams.MATCH_PARENT));
        return view;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }

    public void setGoods_storage(int goodsStorage) {
        this.goodsStorage = goodsStorage;
        // Only a lower limit forces a change. With amount 5 and a new storage of 3, amount becomes
        // 3 and the listener is told; a storage of 0 or less sets it to 1. A higher limit leaves
        // amount as it is.
        if (amount > goodsStorage) setAmount(Math.max(1, goodsStorage));
    }

    @Override
    public void onClick(View v) {
        // A tap past either bound is ignored and calls no listener.
        if (v == btnDecrease && amount > 1) {
            setAmount(amount - 1);
        } else if (v == btnIncrease && amount < goodsStorage) {
            setAmount(amount + 1);
        }
    }

    private void setAmount(int value) {
        amount = value;
        etAmount.setText(String.valueOf(amount));
        if (listener != null) listener.onAmountChange(this, amount);
    }
}
