package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart's BarChartRenderer (the chart library is not served): draws each
 * entry as a plain bar in its colour, with its icon and value text where the set asks for them.
 * Subclasses change the bar's shape in drawBar.
 */
public class BarChartRenderer extends DataRenderer {
    protected BarDataProvider mChart;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        float half = data.getBarWidth() / 2f;
        for (IBarDataSet set : data.getDataSets()) {
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                float y = e.getY() * mAnimator.getPhaseY();
                MPPointF end = mChart.getPixelForValues(e.getX() - half, y);
                MPPointF base = mChart.getPixelForValues(e.getX() + half, 0f);
                RectF bar = new RectF(Math.min(end.x, base.x), Math.min(end.y, base.y),
                        Math.max(end.x, base.x), Math.max(end.y, base.y));
                mRenderPaint.setColor(set.getColor(j));
                drawBar(c, bar, mRenderPaint);
                MPPointF tip = mChart.getPixelForValues(e.getX(), y);
                Drawable icon = e.getIcon();
                if (set.isDrawIconsEnabled() && icon != null) {
                    int w = icon.getIntrinsicWidth(), h = icon.getIntrinsicHeight();
                    icon.setBounds((int) tip.x - w / 2, (int) tip.y - h, (int) tip.x + w / 2, (int) tip.y);
                    icon.draw(c);
                }
                if (set.isDrawValuesEnabled()) {
                    mValuePaint.setColor(set.getValueTextColor(j));
                    mValuePaint.setTextSize(set.getValueTextSize());
                    // Left-aligned with its baseline at the bar's tip, ignoring
                    // isDrawValueAboveBarEnabled; MPAndroidChart centres it above or inside the
                    // bar.
                    c.drawText(set.getValueFormatter().getFormattedValue(e.getY()), tip.x, tip.y, mValuePaint);
                }
            }
        }
    }

    protected void drawBar(Canvas c, RectF bar, Paint paint) {
        c.drawRect(bar, paint);
    }
}
