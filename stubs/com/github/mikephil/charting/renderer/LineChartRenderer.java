package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart's LineChartRenderer (the chart library is not served): draws each set
 * as straight segments between its points, with circles where the set asks for them.
 */
public class LineChartRenderer extends DataRenderer {
    protected LineChart mChart;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        for (ILineDataSet set : mChart.getData().getDataSets()) {
            mPaint.setColor(set.getColor(0));
            mPaint.setStrokeWidth(set.getLineWidth());
            MPPointF last = null;
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                MPPointF p = mChart.getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
                if (last != null) c.drawLine(last.x, last.y, p.x, p.y, mPaint);
                last = p;
            }
            if (!set.isDrawCirclesEnabled()) continue;
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                MPPointF p = mChart.getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
                mPaint.setColor(set.getCircleColor(j));
                // Solid circles: getCircleHoleColor is never read, while MPAndroidChart draws a
                // hole in that colour by default.
                c.drawCircle(p.x, p.y, set.getCircleRadius(), mPaint);
            }
        }
    }
}
