package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Stand-in for MPAndroidChart's BarDataProvider (the chart library is not served): what a bar
 * renderer reads from its chart.
 */
public interface BarDataProvider {
    BarData getBarData();

    boolean isDrawValueAboveBarEnabled();

    /** The pixel where the value (x, y) is drawn. */
    MPPointF getPixelForValues(float x, float y);
}
