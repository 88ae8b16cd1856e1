/*
 * setAdapter registers a data observer and calls reloadData, which rebuilds every child from the
 * adapter, applies any initial selection and attaches a tap handler per position. Taps go to
 * onTagTapped, which either reports the click or toggles selection and reports the selected
 * positions. onMeasure and onLayout share one wrap rule, and the layout-params overrides give
 * every child MarginLayoutParams. Set the check mode before the adapter, since the initial
 * selection is applied only in reloadData.
 */
package com.galrenex.lifeguardian.business.mall.widge;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.galrenex.lifeguardian.business.mall.callback.OnInitSelectedPosition;
import com.galrenex.lifeguardian.business.mall.callback.OnTagClickListener;
import com.galrenex.lifeguardian.business.mall.callback.OnTagSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags from a ListAdapter, laid out in rows that wrap. In FLOW_TAG_CHECKED_NONE mode a tap goes
 * to OnTagClickListener; in SINGLE or MULTI mode it toggles the tag's selected state and the
 * selected positions go to OnTagSelectListener. An adapter implementing OnInitSelectedPosition
 * chooses the tags selected at the start.
 */
public class FlowTagLayout extends ViewGroup {
    /**
     * Values for setTagCheckedMode: 0 only reports taps, 1 clears the other tags on each tap, and
     * 2 toggles each tag on its own.
     */
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter adapter;
    private int tagCheckMode = FLOW_TAG_CHECKED_NONE;
    private OnTagClickListener onTagClickListener;
    private OnTagSelectListener onTagSelectListener;
    /**
     * Runs reloadData whenever the adapter reports a change, so notifyDataSetChanged rebuilds all
     * tags.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        onTagSelectListener = listener;
    }

    public void setTagCheckedMode(int mode) {
        tagCheckMode = mode;
    }

    /**
     * The adapter must not be null, since it is registered at once; the old adapter's observer is
     * removed first so that adapter no longer triggers reloads.
     */
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        reloadData();
    }

    private void reloadData() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View child = adapter.getView(i, null, this);
            // The initial selection is read only when the mode allows selection and the adapter
            // implements OnInitSelectedPosition; otherwise each child keeps whatever state the
            // adapter gave it.
            if (tagCheckMode != FLOW_TAG_CHECKED_NONE && adapter instanceof OnInitSelectedPosition) {
                child.setSelected(((OnInitSelectedPosition) adapter).isSelectedPosition(i));
            }
            // Each listener captures its own view and position, fixed when the child is built,
            // until the next reload.
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped(child, position);
                }
            });
            addView(child);
        }
    }

    private void onTagTapped(View child, int position) {
        if (tagCheckMode == FLOW_TAG_CHECKED_NONE) {
            if (onTagClickListener != null) onTagClickListener.onItemClick(this, child, position);
            return;
        }
        // The new state is read before SINGLE mode clears all children, so tapping the selected
        // tag unselects it. With tag 1 selected, tapping 2 leaves only 2 selected; tapping 2 again
        // leaves none, and the listener gets an empty list.
        boolean select = !child.isSelected();
        if (tagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(false);
        }
        child.setSelected(select);
        if (onTagSelectListener != null) {
            List<Integer> selected = new ArrayList<>();
            // Positions are gathered in child order, which matches adapter order because children
            // are added by index.
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i).isSelected()) selected.add(i);
            }
            onTagSelectListener.onItemSelect(this, selected);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The usable row width leaves out padding. Take rows 300 px wide and children 120, 150 and
        // 100 wide, margins included, and 40, 50 and 30 high. The first two share a row (270 ≤
        // 300) and the third wraps, giving usedWidth 270 and a height of 50 + 30 = 80 before
        // padding.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The x > 0 check puts a child wider than the row on a row of its own, instead of
            // leaving an empty row before it.
            if (x > 0 && x + w > maxWidth) {
                y += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            x += w;
            usedWidth = Math.max(usedWidth, x);
            lineHeight = Math.max(lineHeight, h);
        }
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the same wrap rule as onMeasure; changing one without the other places children
        // outside the size that was measured.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > 0 && x + w > maxWidth) {
                y += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            // Margins shift where the child is placed, but its bounds use only the measured size,
            // so margins become gaps between tags.
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = getPaddingTop() + y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Because this rejects other types, ViewGroup converts any other params through
     * generateLayoutParams(p) when a child is added, so the MarginLayoutParams casts above get the
     * right type.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
