package com.galrenex.lifeguardian.business.mall.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A section that shows its content when expanded and hides it when collapsed; it starts
 * collapsed.
 */
public class ExpandView extends FrameLayout {
    private boolean isExpand;

    public ExpandView(Context context) {
        this(context, null);
    }

    public ExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void expand() {
        isExpand = true;
        setVisibility(VISIBLE);
    }

    public void collapse() {
        isExpand = false;
        setVisibility(GONE);
    }
}
