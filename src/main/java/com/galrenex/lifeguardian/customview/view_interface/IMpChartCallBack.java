/*
 * Callback that hands a chart Entry from MPAndroidChart to a view.
 */
package com.galrenex.lifeguardian.customview.view_interface;

import com.github.mikephil.charting.data.Entry;

public interface IMpChartCallBack {
    void sendChartDataToView(Entry e);
}
