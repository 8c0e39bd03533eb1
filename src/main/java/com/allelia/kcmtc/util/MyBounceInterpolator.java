/*
 * Turns animation progress into a bounce: a cosine whose swing decays exponentially, so the
 * animated value overshoots and settles near 1.
 */
package com.allelia.kcmtc.util;

import android.view.animation.Interpolator;

public class MyBounceInterpolator implements Interpolator {
    double mAmplitude = 1;
    double mFrequency = 10;

    /**
     * The constructor replaces both defaults. For example, with amplitude 0.2 and frequency 20,
     * input 0 gives 0, and input 1 gives about 0.997, since e^-5 is near 0.0067.
     */
    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // damped cosine: oscillation decays towards 1
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
                Math.cos(mFrequency * time) + 1);
    }
}
