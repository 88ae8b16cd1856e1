/*
 * RelativeLayout that, after inflation, finds four child views by their history ids and has one
 * setter per child that shows it or removes it from the layout. The setters don't check for null,
 * so calling one before onFinishInflate, or in a layout lacking that id, throws a
 * NullPointerException.
 */
package com.galrenex.lifeguardian.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.galrenex.lifeguardian.R;

public class HistoryRelative_Shuju extends RelativeLayout {

    /**
     * Package-private and filled only in onFinishInflate; they stay null until then.
     */
    View rl_history1, rl_history2, rl_history3, rl_history4;


    public HistoryRelative_Shuju(Context context) {
        super(context);
    }

    public HistoryRelative_Shuju(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        rl_history1 = findViewById(R.id.rl_history1);
        rl_history2 = findViewById(R.id.rl_history2);
        rl_history3 = findViewById(R.id.rl_history3);
        rl_history4 = findViewById(R.id.rl_history4);
    }

    /**
     * true sets VISIBLE; false sets GONE, which frees the child's space so siblings positioned
     * relative to it may move.
     */
    public void setHistory1Visibility(boolean isVisibility) {
        if (isVisibility) {
            rl_history1.setVisibility(VISIBLE);
        } else {
            rl_history1.setVisibility(GONE);
        }
    }

    /**
     * Same rule as the first setter, applied to the second child.
     */
    public void setHistory2Visibility(boolean isVisibility) {
        if (isVisibility) {
            rl_history2.setVisibility(VISIBLE);
        } else {
            rl_history2.setVisibility(GONE);
        }
    }

    /**
     * Same rule, applied to the third child.
     */
    public void setHistory3Visibility(boolean isVisibility) {
        if (isVisibility) {
            rl_history3.setVisibility(VISIBLE);
        } else {
            rl_history3.setVisibility(GONE);
        }
    }

    /**
     * Same rule, applied to the fourth child.
     */
    public void setHistory4Visibility(boolean isVisibility) {
        if (isVisibility) {
            rl_history4.setVisibility(VISIBLE);
        } else {
            rl_history4.setVisibility(GONE);
        }
    }

}
