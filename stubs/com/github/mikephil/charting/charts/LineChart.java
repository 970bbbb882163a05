/*
 * Typed on a ChartData of line sets here, where MPAndroidChart's LineChart is typed on LineData.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;

/**
 * Stand-in for MPAndroidChart's LineChart (the chart library is not served): a line chart keeping
 * the line data it is given (the app hands it a ChartData of line data sets).
 */
public class LineChart extends BarLineChartBase<ChartData<ILineDataSet>> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }
}
