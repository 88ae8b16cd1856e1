/*
 * Reserves one pixel to the right of and below each item, then paints those strips in one colour
 * so neighbouring items are split by lines.
 */
package com.galrenex.lifeguardian.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galrenex.lifeguardian.R;

/**
 * Grid lines for a RecyclerView: each item gets a 1 px line along its right and bottom edges.
 */
public class GridDividerHelp extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size = 1;

    public GridDividerHelp(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.albumback));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The offsets make room for the lines, so they are drawn in the gap instead of over the
        // next item.
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // Margins are included so the lines sit outside them; the bottom line runs size past
            // the right edge to fill the corner where it meets the right line.
            c.drawRect(left, bottom, right + size, bottom + size, paint);
            c.drawRect(right, top, right + size, bottom, paint);
        }
    }
}
