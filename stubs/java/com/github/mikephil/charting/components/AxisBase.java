// Stand-in for MPAndroidChart 2.x: what an axis keeps: whether it is drawn, its grid lines and a fixed minimum/maximum.
package com.github.mikephil.charting.components;

public abstract class AxisBase {
    private boolean enabled = true;
    private boolean drawGridLines = true;
    private Float axisMinValue;
    private Float axisMaxValue;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setAxisMinValue(float min) {
        axisMinValue = min;
    }

    public void setAxisMaxValue(float max) {
        axisMaxValue = max;
    }

    /** The fixed minimum, or null when the chart picks it from the data. */
    public Float getAxisMinValue() {
        return axisMinValue;
    }

    /** The fixed maximum, or null when the chart picks it from the data. */
    public Float getAxisMaxValue() {
        return axisMaxValue;
    }
}
