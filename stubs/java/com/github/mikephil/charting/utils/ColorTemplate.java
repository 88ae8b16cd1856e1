// Stand-in for MPAndroidChart 2.x: a ready-made colour list.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(220, 60, 60), Color.rgb(250, 140, 30), Color.rgb(240, 200, 20),
            Color.rgb(80, 170, 60), Color.rgb(50, 120, 220)
    };
}
