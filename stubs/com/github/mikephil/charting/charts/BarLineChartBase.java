package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Stand-in for MPAndroidChart's BarLineChartBase (the chart library is not served): a chart with
 * x axis below and value axes left and right. It maps values to pixels linearly over the axes'
 * ranges, and a tap highlights the entry nearest in x.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    private boolean mPinchZoomEnabled;
    private boolean mDoubleTapToZoomEnabled;
    private boolean mDragEnabled;
    private boolean mScaleEnabled;
    private boolean mHighlightPerDragEnabled;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis();
        mAxisRight = new YAxis();
        mDragEnabled = true;
        mScaleEnabled = true;
        mDoubleTapToZoomEnabled = true;
        mHighlightPerDragEnabled = true;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    /**
     * Every chart pads x by half a unit, and both axes share the whole data's y range, floored at
     * 0 or below; the library sizes each axis from its own data sets.
     */
    @Override
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin() - 0.5f, mData.getXMax() + 0.5f);
        float yMin = Math.min(0f, mData.getYMin());
        mAxisLeft.calculate(yMin, mData.getYMax());
        mAxisRight.calculate(yMin, mData.getYMax());
    }

    /** Position in the content rectangle of x along its axis (0..1) and of y along its own. */
    protected float[] fractions(float x, float y) {
        float xRange = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        float yRange = mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum();
        return new float[]{xRange == 0 ? 0 : (x - mXAxis.getAxisMinimum()) / xRange,
                yRange == 0 ? 0 : (y - mAxisLeft.getAxisMinimum()) / yRange};
    }

    /**
     * A plain linear map over the content rectangle; the library's transformer also applies zoom
     * and pan.
     */
    @Override
    public MPPointF getPixelForValues(float x, float y) {
        RectF r = mViewPortHandler.getContentRect();
        float[] f = fractions(x, y);
        return new MPPointF(r.left + f[0] * r.width(), r.bottom - f[1] * r.height());
    }

    /** The x value under the pixel (px, py). */
    protected float getXValueByTouchPoint(float px, float py) {
        RectF r = mViewPortHandler.getContentRect();
        float f = r.width() == 0 ? 0 : (px - r.left) / r.width();
        return mXAxis.getAxisMinimum() + f * (mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum());
    }

    /**
     * Only a lift highlights, picking the nearest x over all sets, and repeating a tap keeps the
     * highlight where the library clears it; the drag and zoom flags are stored unread.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mHighlightPerTapEnabled) {
            float x = getXValueByTouchPoint(event.getX(), event.getY());
            Highlight nearest = null;
            float distance = Float.MAX_VALUE;
            for (int i = 0; i < mData.getDataSetCount(); i++) {
                IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
                for (int j = 0; j < set.getEntryCount(); j++) {
                    Entry e = set.getEntryForIndex(j);
                    if (Math.abs(e.getX() - x) < distance) {
                        distance = Math.abs(e.getX() - x);
                        nearest = new Highlight(e.getX(), e.getY(), i);
                    }
                }
            }
            highlightValue(nearest);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
