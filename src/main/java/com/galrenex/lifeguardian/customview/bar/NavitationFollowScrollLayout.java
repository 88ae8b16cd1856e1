/*
 * Builds its content in code: a FrameLayout inside the scroll view holds the row of titles, a
 * full-width background line and the moving nav line, with the last two pinned to the bottom. Both
 * lines have zero height until setBgLine and setNavLine give them one. setViewPager fills the row
 * and links it both ways. Title clicks set the pager's item, and the pager's callbacks restyle the
 * titles and slide the nav line, which also scrolls the row to centre the current tab.
 */
package com.galrenex.lifeguardian.customview.bar;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of tab titles bound to a ViewPager. Tapping a title shows its page; paging
 * moves the underline (the nav line) with the scroll and keeps the current title in view.
 */
public class NavitationFollowScrollLayout extends HorizontalScrollView {
    private final FrameLayout frame;
    private final LinearLayout titleLayout;
    private final View navLine;
    private final View bgLine;
    private TextView[] textViews = new TextView[0];
    private int titleGravity = Gravity.CENTER;
    private int tabWidth;
    private int unselectedColor;
    private int selectedColor;
    private int unselectedSize;
    private int selectedSize;

    public NavitationFollowScrollLayout(Context context) {
        this(context, null);
    }

    public NavitationFollowScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the content to the scroll view's width when the tabs are narrower.
        setFillViewport(true);
        frame = new FrameLayout(context);
        addView(frame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        titleLayout = new LinearLayout(context);
        frame.addView(titleLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        bgLine = new View(context);
        frame.addView(bgLine, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM));
        navLine = new View(context);
        frame.addView(navLine, new FrameLayout.LayoutParams(0, 0, Gravity.BOTTOM));
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public void setTitleGravity(int gravity) {
        // Only titles created afterwards use this gravity, so call it before setViewPager.
        this.titleGravity = gravity;
    }

    /**
     * Colours are colour resources; sizes are sp; margin, the split line's width/top/bottom and
     * width (of each tab) are dp. The page at defaultPosition is shown first.
     */
    public void setViewPager(final Context context, String[] titles, final ViewPager viewPager, int defaultPosition,
                             int unselectedColorRes, int selectedColorRes, int unselectedSize, int selectedSize,
                             int margin, boolean showSplitLine, int splitLineColorRes, float splitLineWidth,
                             float splitLineTop, float splitLineBottom, int width) {
        unselectedColor = ContextCompat.getColor(context, unselectedColorRes);
        selectedColor = ContextCompat.getColor(context, selectedColorRes);
        this.unselectedSize = unselectedSize;
        this.selectedSize = selectedSize;
        tabWidth = dp(context, width);
        // Rebuilding clears the old titles, but each call still adds another page-change listener
        // to the pager.
        titleLayout.removeAllViews();
        textViews = new TextView[titles.length];
        for (int i = 0; i < titles.length; i++) {
            // Split lines go only between tabs, not before the first, and add their own width to
            // the row.
            if (i > 0 && showSplitLine && splitLineWidth > 0) {
                View split = new View(context);
                split.setBackgroundColor(ContextCompat.getColor(context, splitLineColorRes));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(context, splitLineWidth), LayoutParams.MATCH_PARENT);
                lp.setMargins(0, dp(context, splitLineTop), 0, dp(context, splitLineBottom));
                titleLayout.addView(split, lp);
            }
            TextView textView = new TextView(context);
            textView.setText(titles[i]);
            textView.setGravity(titleGravity);
            // Copied into a final local so each click listener keeps its own index.
            final int position = i;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Text width plus both margins equals tabWidth, so each tab slot is exactly one tab
            // wide.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(tabWidth - 2 * dp(context, margin), LayoutParams.MATCH_PARENT);
            lp.setMargins(dp(context, margin), 0, dp(context, margin), 0);
            titleLayout.addView(textView, lp);
            textViews[i] = textView;
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                moveNavLine(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                selectTitle(position);
            }
        });
        // The title styling and line position are also applied directly below, so they are right
        // at once rather than waiting for the pager's callbacks.
        viewPager.setCurrentItem(defaultPosition);
        selectTitle(defaultPosition);
        moveNavLine(defaultPosition, 0);
    }

    public void setBgLine(Context context, int height, int colorRes) {
        bgLine.getLayoutParams().height = dp(context, height);
        bgLine.setBackgroundColor(ContextCompat.getColor(context, colorRes));
        // The params object was changed in place, so requestLayout is needed for the new height to
        // take effect.
        bgLine.requestLayout();
    }

    public void setNavLine(Context context, int height, int colorRes) {
        navLine.getLayoutParams().height = dp(context, height);
        navLine.setBackgroundColor(ContextCompat.getColor(context, colorRes));
        navLine.requestLayout();
    }

    private void selectTitle(int position) {
        for (int i = 0; i < textViews.length; i++) {
            boolean selected = i == position;
            textViews[i].setTextColor(selected ? selectedColor : unselectedColor);
            // Sizes are set in sp, so they follow the user's font scale.
            textViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedSize : unselectedSize);
        }
    }

    private void moveNavLine(int position, float offset) {
        // Pages beyond the titles leave the line where it was.
        if (position >= textViews.length) return;
        TextView title = textViews[position];
        navLine.getLayoutParams().width = tabWidth;
        // Before layout, the slot is estimated as position times tabWidth. Example: tabWidth 100
        // px, position 1 and offset 0.5 give x = 150, halfway between the second and third slots.
        float x = position * (float) tabWidth + offset * tabWidth;
        // Once laid out, the title's own left minus its left margin is the real slot start, which
        // also counts any split lines before it.
        if (title.getWidth() > 0) x = title.getLeft() - ((LinearLayout.LayoutParams) title.getLayoutParams()).leftMargin + offset * tabWidth;
        navLine.setTranslationX(x);
        navLine.requestLayout();
        // Scrolls so the line's slot is centred. With x = 150, a 300 px wide view and 100 px tabs,
        // the target is 150 - 100 = 50; the scroll view clamps targets past its ends.
        smoothScrollTo((int) (x - (getWidth() - tabWidth) / 2f), 0);
    }
}
