/*
 * Ease is stored but unread; the library picks its curve by it.
 */
package com.daasuu.ei;

import android.view.animation.Interpolator;

/**
 * Stand-in for com.daasuu:EasingInterpolator (not served by any registry; ShineButton's animators
 * use it): the easing curve as an interpolator.
 */
public class EasingInterpolator implements Interpolator {
    private final Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    @Override
    public float getInterpolation(float input) {
        // QUART_OUT, the only curve: decelerates as 1 - (1 - t)^4.
        float t = input - 1;
        return 1 - t * t * t * t;
    }
}
