/*
 * Phases never leave 1; the library's animator sweeps them up from 0 over the duration.
 */
package com.github.mikephil.charting.animation;

/**
 * Stand-in for MPAndroidChart's ChartAnimator (the chart library is not served): it keeps the
 * durations asked for and shows the data at once, so both phases stay 1.
 */
public class ChartAnimator {
    private int mDurationX;
    private int mDurationY;

    public void animateY(int durationMillis) {
        mDurationY = durationMillis;
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        mDurationX = durationMillisX;
        mDurationY = durationMillisY;
    }

    public int getDurationX() {
        return mDurationX;
    }

    public int getDurationY() {
        return mDurationY;
    }

    public float getPhaseX() {
        return 1f;
    }

    public float getPhaseY() {
        return 1f;
    }
}
