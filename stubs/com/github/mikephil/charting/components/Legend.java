package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Legend (the chart library is not served): only shown or hidden.
 */
public class Legend extends ComponentBase {
}
