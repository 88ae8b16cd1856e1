/*
 * Shows a wrap-content pop-up next to an anchor view. The Builder detaches the content view from
 * any parent and creates the window. showAtAnchorView then measures that content and turns the
 * chosen vertical and horizontal placement into x and y offsets from the anchor's bottom-left
 * corner. Finally it shows the window as a drop-down at those offsets.
 */
package com.galrenex.lifeguardian.business.mall.widge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A pop-up placed against an anchor view: above, below or level with it (VerticalPosition) and
 * left of, right of or aligned with it (HorizontalPosition). A touch outside closes it.
 */
public class SmartPopupWindow extends PopupWindow {

    /**
     * Focusable and wrap-content; the transparent background together with outside-touchable is
     * what lets a touch outside dismiss the window.
     */
    private SmartPopupWindow(View contentView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public void showAtAnchorView(View anchor, @VerticalPosition int verticalPos, @HorizontalPosition int horizontalPos) {
        View content = getContentView();
        // Unspecified specs are used because the pop-up is not laid out yet, so its natural size
        // is the only width and height available for the offsets below.
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int aw = anchor.getWidth();
        int ah = anchor.getHeight();
        // showAsDropDown measures from the anchor's bottom-left corner.
        int y;
        switch (verticalPos) {
            case VerticalPosition.ABOVE: y = -(ah + h); break;
            case VerticalPosition.ALIGN_TOP: y = -ah; break;
            case VerticalPosition.ALIGN_BOTTOM: y = -h; break;
            case VerticalPosition.BELOW: y = 0; break;
            // Any other value centers it vertically: with ah = 40 and h = 100, y = -70, so the
            // pop-up spans 70 above to 30 below the anchor's bottom, and both centers sit at -20.
            default: y = -(ah + h) / 2; break;
        }
        int x;
        switch (horizontalPos) {
            case HorizontalPosition.LEFT: x = -w; break;
            case HorizontalPosition.RIGHT: x = aw; break;
            case HorizontalPosition.ALIGN_LEFT: x = 0; break;
            case HorizontalPosition.ALIGN_RIGHT: x = aw - w; break;
            // Any other value centers it horizontally: aw = 200 and w = 120 give x = 40, and
            // integer division drops an odd half pixel.
            default: x = (aw - w) / 2; break;
        }
        showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
    }

    public static class Builder {
        private final View contentView;

        private Builder(View contentView) {
            this.contentView = contentView;
        }

        public static Builder build(Activity activity, View contentView) {
            return new Builder(contentView);
        }

        public SmartPopupWindow createPopupWindow() {
            // A view can have only one parent, so the content view is taken off its current parent
            // before the new window adds it.
            if (contentView.getParent() != null) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            return new SmartPopupWindow(contentView);
        }
    }
}
