/*
 * Title bar for a home screen item: after inflation it looks up a title text and a "more" text
 * among its children. Its setters change the title, the visibility of the "more" text and that
 * text's click listener.
 */
package com.galrenex.lifeguardian.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;

public class CustomHomeItemTitle extends LinearLayout {

    private TextView mTitle;
    private TextView mMore;


    public CustomHomeItemTitle(Context context) {
        super(context);
    }

    public CustomHomeItemTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are found only here, so setters called before inflation finishes, or in a
        // layout lacking these ids, do nothing.
        mTitle = (TextView) findViewById(R.id.tv_title);
        mMore = (TextView) findViewById(R.id.tv_info_more);
    }

    public void setTitle(String title) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    public void setMoreViewVisible(boolean isVisible) {
        if (mMore != null) {
            if (isVisible) {
                mMore.setVisibility(VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so the hidden view takes no space in the layout.
                mMore.setVisibility(GONE);
            }
        }
    }

    public void setMoreListener(View.OnClickListener l) {
        if (mMore != null) {
            mMore.setOnClickListener(l);
        }
    }

}
