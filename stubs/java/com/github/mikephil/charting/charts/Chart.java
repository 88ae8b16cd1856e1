// Stand-in for MPAndroidChart 2.x: a plain chart view. It keeps the data, axes, legend and description the code
// sets, draws them simply (axes, x labels, limit lines, the data through drawData) and turns a tap into a
// selected entry for the OnChartValueSelectedListener. It neither animates, zooms nor drags.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Each onDraw recomputes the value range and the content rectangle, then draws axes, limit lines,
 * the clipped data and highlight, the legend and the description; subclasses supply only drawData
 * and may pin the range to zero.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    private String noDataText = "No chart data available.";
    private String noDataTextDescription;
    private String description = "Description";
    private int descriptionColor = Color.BLACK;
    private float descriptionTextSize = 12f;
    private float descriptionX = Float.NaN, descriptionY = Float.NaN;
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private OnChartValueSelectedListener selectionListener;
    private Highlight highlight;
    /** First x index shown, and how many are shown (0: all). */
    private float viewStart = 0, visibleXRange = 0;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF content = new RectF();
    protected float yMin, yMax;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // ---- data ----

    public void setData(T data) {
        mData = data;
        highlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data; the no-data text shows again. */
    public void clear() {
        mData = null;
        highlight = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        // Only redraws here; MPAndroidChart also recalculates its ranges and axes at this call,
        // which this stub does on every draw anyway.
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextDescription(String text) {
        noDataTextDescription = text;
    }

    // ---- parts ----

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionColor(int color) {
        descriptionColor = color;
    }

    public void setDescriptionTextSize(float size) {
        descriptionTextSize = size;
    }

    public void setDescriptionPosition(float x, float y) {
        descriptionX = x;
        descriptionY = y;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public Highlight getHighlight() {
        return highlight;
    }

    // ---- viewport ----

    /** Shows at most maxXRange x indices at a time. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        // minXRange is ignored here; MPAndroidChart also uses it as the narrowest range zooming
        // may reach.
        visibleXRange = maxXRange;
        invalidate();
    }

    /** Scrolls so that the view starts at this x index, as far as the data allows. */
    public void moveViewToX(float xIndex) {
        viewStart = Math.max(0, Math.min(xIndex, getXCount() - visibleCount()));
        invalidate();
    }

    /** Shows every x index again. */
    public void fitScreen() {
        viewStart = 0;
        visibleXRange = 0;
        invalidate();
    }

    /** The stand-in draws at once instead of animating. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    /** The stand-in does not zoom. */
    public void setPinchZoom(boolean enabled) {
    }

    /** The stand-in does not drag. */
    public void setDragEnabled(boolean enabled) {
    }

    /** The stand-in does not scale. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** The stand-in draws no marker views. */
    public void setDrawMarkerViews(boolean enabled) {
    }

    // ---- geometry ----

    protected int getXCount() {
        if (mData == null) {
            return 0;
        }
        int count = mData.getXValCount();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                count = Math.max(count, set.getEntryForIndex(i).getXIndex() + 1);
            }
        }
        return count;
    }

    protected float visibleCount() {
        int count = getXCount();
        return visibleXRange > 0 ? Math.min(visibleXRange, count) : count;
    }

    protected float slotWidth() {
        return content.width() / Math.max(1f, visibleCount());
    }

    /** Centre of the slot of this x index. */
    protected float xPixel(float xIndex) {
        return content.left + (xIndex - viewStart + .5f) * slotWidth();
    }

    protected float yPixel(float value) {
        return content.bottom - (value - yMin) / (yMax - yMin) * content.height();
    }

    protected boolean isVisibleX(int xIndex) {
        return xIndex >= viewStart && xIndex < viewStart + visibleCount();
    }

    private boolean hasEntries() {
        if (mData == null) {
            return false;
        }
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set != null && set.getEntryCount() > 0) {
                return true;
            }
        }
        return false;
    }

    /** Value range: the axis's fixed ends, else the data and limit lines (bar charts start at 0). */
    private void computeYRange() {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                float v = set.getEntryForIndex(i).getVal();
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
        }
        for (LimitLine line : axisLeft.getLimitLines()) {
            min = Math.min(min, line.getLimit());
            max = Math.max(max, line.getLimit());
        }
        if (startsAtZero()) {
            min = Math.min(min, 0);
        }
        // No headroom is added beyond the data here, unlike MPAndroidChart, whose y axis adds 10%
        // space at the top by default.
        yMin = axisLeft.getAxisMinValue() != null ? axisLeft.getAxisMinValue() : min;
        yMax = axisLeft.getAxisMaxValue() != null ? axisLeft.getAxisMaxValue() : max;
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
    }

    protected boolean startsAtZero() {
        return false;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(12));
        if (!hasEntries()) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            if (noDataTextDescription != null) {
                canvas.drawText(noDataTextDescription, getWidth() / 2f, getHeight() / 2f + dp(16), paint);
            }
            return;
        }
        computeYRange();
        boolean legendAbove = legend.getPosition() == Legend.LegendPosition.ABOVE_CHART_LEFT;
        boolean labelsBelow = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        content.set(getPaddingLeft() + dp(36), getPaddingTop() + dp(legendAbove ? 24 : 8) + (labelsBelow ? 0 : dp(16)),
                getWidth() - getPaddingRight() - dp(axisRight.isEnabled() ? 36 : 8),
                getHeight() - getPaddingBottom() - dp(legendAbove ? 8 : 24) - (labelsBelow ? dp(16) : 0));
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        drawAxes(canvas, labelsBelow);
        drawLimitLines(canvas);
        canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        drawHighlight(canvas);
        canvas.restore();
        drawLegend(canvas, legendAbove);
        if (description != null && !description.isEmpty()) {
            paint.setColor(descriptionColor);
            paint.setTextSize(descriptionTextSize);
            paint.setTextAlign(Paint.Align.RIGHT);
            float x = Float.isNaN(descriptionX) ? getWidth() - getPaddingRight() - dp(4) : descriptionX;
            float y = Float.isNaN(descriptionY) ? getHeight() - getPaddingBottom() - dp(4) : descriptionY;
            canvas.drawText(description, x, y, paint);
        }
    }

    /** Draws the data sets inside the content area. */
    protected abstract void drawData(Canvas canvas);

    private void drawAxes(Canvas canvas, boolean labelsBelow) {
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(dp(1));
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        if (axisLeft.isEnabled()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setTextSize(dp(10));
            // Always five labels here, whereas MPAndroidChart's y axis uses a settable label count
            // that defaults to six.
            for (int i = 0; i <= 4; i++) {
                float value = yMin + (yMax - yMin) * i / 4;
                float y = yPixel(value);
                canvas.drawText(format(value), content.left - dp(4), y + dp(4), paint);
                if (axisLeft.isDrawGridLinesEnabled() && i > 0) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(content.left, y, content.right, y, paint);
                    paint.setColor(Color.GRAY);
                }
            }
        }
        // The right axis gets only a line here; MPAndroidChart also writes its value labels when
        // it is enabled.
        if (axisRight.isEnabled()) {
            canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        }
        if (xAxis.isEnabled()) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(dp(10));
            float y = labelsBelow ? content.bottom + dp(14) : content.top - dp(4);
            int step = Math.max(1, (int) Math.ceil(visibleCount() * dp(48) / content.width()));
            for (int i = 0; i < mData.getXValCount(); i += step) {
                if (isVisibleX(i)) {
                    float x = xPixel(i);
                    canvas.drawText(mData.getXVals().get(i), x, y, paint);
                    if (xAxis.isDrawGridLinesEnabled()) {
                        paint.setColor(Color.LTGRAY);
                        canvas.drawLine(x, content.top, x, content.bottom, paint);
                        paint.setColor(Color.GRAY);
                    }
                }
            }
        }
    }

    private void drawLimitLines(Canvas canvas) {
        for (LimitLine line : axisLeft.getLimitLines()) {
            float y = yPixel(line.getLimit());
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(line.getLineWidth());
            paint.setPathEffect(line.getDashPathEffect());
            canvas.drawLine(content.left, y, content.right, y, paint);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            if (line.getLabel() != null) {
                paint.setColor(line.getTextColor());
                paint.setTextSize(dp(line.getTextSize()));
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(line.getLabel(), content.right - dp(2), y - dp(2), paint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (highlight == null) {
            return;
        }
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(highlight.getDataSetIndex());
        if (set != null && isVisibleX(highlight.getXIndex())) {
            paint.setColor(set.getHighLightColor());
            paint.setStrokeWidth(dp(1));
            float x = xPixel(highlight.getXIndex());
            // A vertical line marks the selection for every chart type here; MPAndroidChart's bar
            // chart shades the selected bar instead.
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
    }

    private void drawLegend(Canvas canvas, boolean above) {
        float x = content.left;
        float y = above ? getPaddingTop() + dp(14) : getHeight() - getPaddingBottom() - dp(6);
        paint.setTextSize(dp(11));
        paint.setTextAlign(Paint.Align.LEFT);
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set == null || set.getLabel() == null || set.getLabel().isEmpty()) {
                continue;
            }
            paint.setColor(set.getColor(0));
            float r = dp(4);
            if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + r, y - r, r, paint);
            } else {
                canvas.drawRect(x, y - 2 * r, x + 2 * r, y, paint);
            }
            paint.setColor(Color.DKGRAY);
            canvas.drawText(set.getLabel(), x + 3 * r, y, paint);
            x += 3 * r + paint.measureText(set.getLabel()) + dp(12);
        }
    }

    protected void drawValueText(Canvas canvas, IDataSet<? extends Entry> set, Entry entry, float x, float y) {
        if (set.isDrawValuesEnabled()) {
            paint.setColor(set.getValueTextColor());
            paint.setTextSize(dp(set.getValueTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(format(entry.getVal()), x, y, paint);
        }
    }

    private static String format(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.format(java.util.Locale.US, "%.1f", value);
    }

    // ---- selection ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasEntries()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            select(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Selects the entry of the tapped x index that lies nearest the tap, or nothing. */
    private void select(float px, float py) {
        int xIndex = (int) Math.floor((px - content.left) / slotWidth() + viewStart);
        Entry best = null;
        int bestSet = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float distance = Math.abs(yPixel(entry.getVal()) - py);
                if (entry.getXIndex() == xIndex && distance < bestDistance) {
                    best = entry;
                    bestSet = s;
                    bestDistance = distance;
                }
            }
        }
        if (best == null) {
            highlight = null;
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
        } else {
            // Tapping the same entry again keeps it selected here, whereas MPAndroidChart clears
            // the highlight on a repeated tap.
            highlight = new Highlight(xIndex, bestSet);
            if (selectionListener != null) {
                selectionListener.onValueSelected(best, bestSet, highlight);
            }
        }
        invalidate();
    }
}
