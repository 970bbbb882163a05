package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * Stand-in for MPAndroidChart's ILineDataSet (the chart library is not served): a line with its
 * width and circles.
 */
public interface ILineDataSet extends IDataSet<Entry> {
    float getLineWidth();

    boolean isDrawCirclesEnabled();

    int getCircleColor(int index);

    int getCircleHoleColor();

    float getCircleRadius();
}
