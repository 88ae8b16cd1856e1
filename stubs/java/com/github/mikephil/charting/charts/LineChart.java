// Stand-in for MPAndroidChart 2.x: a chart that draws each data set as a line through its entries, with a
// circle at each point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each set as straight 1.5dp segments with fixed 3dp circles, whereas the library takes line
 * width and circle radius from the data set.
 */
public class LineChart extends Chart<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            paint.setStrokeWidth(dp(1.5f));
            Entry previous = null;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float x = xPixel(entry.getXIndex()), y = yPixel(entry.getVal());
                if (previous != null) {
                    paint.setColor(set.getColor(i));
                    canvas.drawLine(xPixel(previous.getXIndex()), yPixel(previous.getVal()), x, y, paint);
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(3), paint);
                drawValueText(canvas, set, entry, x, y - dp(6));
                previous = entry;
            }
        }
    }
}
