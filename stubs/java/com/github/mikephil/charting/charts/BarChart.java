// Stand-in for MPAndroidChart 2.x: a chart that draws each entry as a bar from 0; the bars of several data sets
// stand side by side at each x index.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends Chart<BarData> {

    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** true: a bar's value is written above it; false: inside its top. */
    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /** The stand-in draws no highlight arrow. */
    public void setDrawHighlightArrow(boolean enabled) {
    }

    @Override
    protected boolean startsAtZero() {
        return true;
    }

    @Override
    protected void drawData(Canvas canvas) {
        int sets = Math.max(1, mData.getDataSetCount());
        float barWidth = slotWidth() * .8f / sets;
        float base = yPixel(Math.max(yMin, 0));
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float left = xPixel(entry.getXIndex()) - slotWidth() * .4f + s * barWidth;
                float top = yPixel(entry.getVal());
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(top, base), left + barWidth, Math.max(top, base), paint);
                drawValueText(canvas, set, entry, left + barWidth / 2, drawValueAboveBar ? top - dp(4) : top + dp(12));
            }
        }
    }
}
