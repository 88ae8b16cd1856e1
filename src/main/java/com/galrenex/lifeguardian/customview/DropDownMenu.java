/*
 * Stacks a row of equal-width text headers, a one-pixel line, and a frame that layers the content,
 * a grey mask and a frame of popup views. setDropDownMenu rebuilds the headers and layers from
 * matched lists, so header i and popup i share an index. switchMenu shows one popup with the mask
 * and highlights its header, and closeMenu undoes that; currentTabPosition records the open header
 * so a second tap or closeMenu can find it.
 */
package com.galrenex.lifeguardian.customview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;

import java.util.List;

/**
 * A row of menu headers over a content view. Tapping a header drops its menu view down over the
 * content (with a dimming mask); tapping it again, the mask, or closeMenu() folds it away.
 */
public class DropDownMenu extends LinearLayout {
    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;
    /** Index of the open header, or -1. */
    private int currentTabPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        View underLine = new View(context);
        underLine.setBackgroundColor(ContextCompat.getColor(context, R.color.albumback));
        addView(underLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * One header per text, each opening the popup view at the same index; contentView fills the
     * space below the headers.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Old headers and layers are cleared first, so calling this again replaces them rather
        // than appending.
        tabMenuView.removeAllViews();
        containerView.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i);
        }
        // Child order sets drawing order in the frame: content at 0, mask at 1, popups at 2, so an
        // open popup lies over the mask, which lies over the content.
        containerView.addView(contentView, 0, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        maskView = new View(getContext());
        // ARGB colour with partial alpha, so the content stays visible under the mask; tapping the
        // mask closes the menu.
        maskView.setBackgroundColor(0x88888888);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        maskView.setVisibility(GONE);
        containerView.addView(maskView, 1, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        containerView.addView(popupMenuViews, 2, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        for (View popup : popupViews) {
            // A view can have only one parent and addView throws if it already has one, so each
            // popup is detached first; popups keep list order, so popup i belongs to header i.
            if (popup.getParent() != null) ((ViewGroup) popup.getParent()).removeView(popup);
            popup.setVisibility(GONE);
            popupMenuViews.addView(popup, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        // Nothing is open after a rebuild.
        currentTabPosition = -1;
    }

    private void addTab(String text, final int index) {
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(ContextCompat.getColor(getContext(), R.color.lightGray_word));
        // A small down-pointing triangle after the text marks the header as a drop-down.
        tab.setText(text + " \u25BE");
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(index);
            }
        });
        // Width 0 with weight 1 shares the row equally, e.g. three headers each take a third.
        tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    private void switchMenu(int index) {
        // Tapping the open header again folds the menu.
        if (index == currentTabPosition) {
            closeMenu();
            return;
        }
        // Opening another header while one is open needs no close first: the loop hides every
        // other popup and resets every other header colour.
        for (int i = 0; i < popupMenuViews.getChildCount(); i++) {
            popupMenuViews.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
            ((TextView) tabMenuView.getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    i == index ? R.color.main_color : R.color.lightGray_word));
        }
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        currentTabPosition = index;
    }

    public void closeMenu() {
        // Returns early when nothing is open, which also keeps -1 away from getChildAt.
        if (currentTabPosition == -1) return;
        ((TextView) tabMenuView.getChildAt(currentTabPosition)).setTextColor(
                ContextCompat.getColor(getContext(), R.color.lightGray_word));
        popupMenuViews.getChildAt(currentTabPosition).setVisibility(GONE);
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        currentTabPosition = -1;
    }
}
