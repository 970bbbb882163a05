package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart's HorizontalBarChartRenderer (the chart library is not served): the
 * bar renderer of a horizontal chart, whose pixel mapping lays the bars sideways.
 */
public class HorizontalBarChartRenderer extends BarChartRenderer {
    /**
     * Adds nothing over BarChartRenderer, where MPAndroidChart overrides the drawing to swap the
     * axes.
     */
    public HorizontalBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }
}
