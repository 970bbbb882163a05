package com.daasuu.ei;

/**
 * Stand-in for com.daasuu:EasingInterpolator's easing curves (not served by any registry; ShineButton
 * needs it): only the curve ShineButton uses.
 */
public enum Ease {
    QUART_OUT
}
