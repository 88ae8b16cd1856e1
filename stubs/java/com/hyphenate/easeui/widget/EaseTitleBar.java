// Stand-in for EaseUI's title bar: a back button (its image and 返回) on the left, a title with a
// small second line in the middle and a text button on the right.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EaseTitleBar extends FrameLayout {
    private final TextView leftImage;
    private final TextView titleView;
    private final TextView titleSmallView;
    private final TextView rightText;

    public EaseTitleBar(Context context) {
        this(context, null);
    }

    /**
     * The attrs only reach FrameLayout here, so no title, images or colours are read from XML,
     * unlike EaseUI's title bar, which reads its own styled attributes from the layout.
     */
    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        leftImage = new TextView(context);
        leftImage.setText("返回");
        leftImage.setGravity(Gravity.CENTER_VERTICAL);
        leftImage.setCompoundDrawablePadding(padding / 3);
        leftImage.setPadding(padding, 0, padding, 0);
        addView(leftImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        LinearLayout middle = new LinearLayout(context);
        middle.setOrientation(LinearLayout.VERTICAL);
        middle.setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleSmallView = new TextView(context);
        titleSmallView.setTextSize(12);
        titleSmallView.setVisibility(GONE);
        middle.addView(titleView);
        middle.addView(titleSmallView);
        addView(middle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        rightText = new TextView(context);
        rightText.setGravity(Gravity.CENTER);
        rightText.setPadding(padding, 0, padding, 0);
        addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle_small(String text) {
        titleSmallView.setText(text);
        titleSmallView.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    /** colorRes is a colour resource of the app. */
    public void setTitleColor(int colorRes) {
        titleView.setTextColor(getResources().getColor(colorRes));
        leftImage.setTextColor(getResources().getColor(colorRes));
        rightText.setTextColor(getResources().getColor(colorRes));
        titleSmallView.setTextColor(getResources().getColor(colorRes));
    }

    public void setLeftImageResource(int resId) {
        leftImage.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftLayoutClickListener(View.OnClickListener listener) {
        leftImage.setOnClickListener(listener);
    }

    public void setRight_text(CharSequence text) {
        rightText.setText(text);
    }

    public void setRightLayoutClickListener(View.OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }
}
