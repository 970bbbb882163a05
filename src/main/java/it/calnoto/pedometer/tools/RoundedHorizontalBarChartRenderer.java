/*
 * Horizontal counterpart of the rounded bar renderer: the chart hands each bar's rectangle to
 * drawBar, which fills it as a rounded rectangle.
 */
package it.calnoto.pedometer.tools;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Horizontal bar renderer that draws each bar with rounded corners of the given radius.
 */
public class RoundedHorizontalBarChartRenderer extends HorizontalBarChartRenderer {
    /**
     * Radius in canvas units, set through setmRadius; until then it is 0, giving square corners.
     */
    private float mRadius;

    public RoundedHorizontalBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    public void setmRadius(float mRadius) {
        this.mRadius = mRadius;
    }

    @Override
    protected void drawBar(Canvas c, RectF bar, Paint paint) {
        // The same radius on both axes makes the corners circular.
        c.drawRoundRect(bar, mRadius, mRadius, paint);
    }
}
