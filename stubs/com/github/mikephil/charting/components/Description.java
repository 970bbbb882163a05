package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description (the chart library is not served): only shown or
 * hidden.
 */
public class Description extends ComponentBase {
}
