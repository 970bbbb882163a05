/*
 * init sets no HorizontalBarHighlighter as the library does; taps use the base nearest-x search
 * through the vertical mapping below.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Stand-in for MPAndroidChart's HorizontalBarChart (the chart library is not served): a bar chart
 * whose x axis runs up the left side and whose values run to the right.
 */
public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new HorizontalBarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public MPPointF getPixelForValues(float x, float y) {
        RectF r = mViewPortHandler.getContentRect();
        float[] f = fractions(x, y);
        return new MPPointF(r.left + f[1] * r.width(), r.bottom - f[0] * r.height());
    }

    @Override
    protected float getXValueByTouchPoint(float px, float py) {
        RectF r = mViewPortHandler.getContentRect();
        float f = r.height() == 0 ? 0 : (r.bottom - py) / r.height();
        return mXAxis.getAxisMinimum() + f * (mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum());
    }
}
