package com.google.android.clockwork.home.module.stream;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;

/**
 * Fling spline calculations used for snapping the stream. {@link Interpolator} is used to
 * control how quickly a fling scrolls.
 */

@Deprecated
public final class SnappingFlinger implements Interpolator {

    /**
     * Scales the velocity inside the log in getSplineDeceleration.
     */
    private static final float INFLEXION = 0.35f;

    /**
     * log(0.78) / log(0.9) is about 2.358, so DECELERATION_RATE - 1 is about 1.358.
     */
    public static final float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));

    private static final int NB_SAMPLES = 100;

    /**
     * Holds 101 entries. The last one is fixed at 1 so getInterpolation can read pos + 1 for any t
     * below 1.
     */
    private static final float[] SPLINE_POSITION = new float[NB_SAMPLES + 1];
    static {
        float P1 = 0.175f;
        float P2 = 0.35000002f;
        float P3 = 0.5f;
        float xMin = 0.0f;
        float yMin = 0.0f;

        // xMin is not reset between samples. This holds because alpha only grows, so the previous
        // parameter is a lower bound.
        for (int i = 0; i < NB_SAMPLES; i++) {

            final float alpha = i / (float) NB_SAMPLES;

            // Bisect for the curve parameter whose time coordinate matches alpha.
            float xMax = 1.0f;
            float x, tx, coef;
            // Bisects the parameter on [xMin, 1] until the curve's time coordinate is within 1e-5
            // of alpha.
            while (true) {
                x = (xMax - xMin) / 2.0f + xMin;
                coef = 3.0f * x * (1.0f - x);
                tx = coef * ((1.0f - x) * P1 + x * P2) + x * x * x;
                if (Math.abs(tx - alpha) < 1E-5)
                    break;
                if (tx > alpha)
                    xMax = x;
                else
                    xMin = x;
            }
            // The sampled position is the curve's other coordinate at that same parameter.
            SPLINE_POSITION[i] = coef * ((1.0f - x) * P3 + x) + x * x * x;

            float yMax = 1.0f;
            float y, dy;
            while (true) {
                y = (yMax - yMin) / 2.0f + yMin;
                coef = 3.0f * y * (1.0f - y);
                dy = coef * ((1.0f - y) * P3 + y) + y * y * y;
                if (Math.abs(dy - alpha) < 1E-5)
                    break;
                if (dy > alpha)
                    yMax = y;
                else
                    yMin = y;
            }
        }

        SPLINE_POSITION[NB_SAMPLES] = 1.0f;
    }

    public final SnappingFlingerDestinationCalculator destinationCalculator;

    /**
     * Set of utils used to calculate splines
     *
     * <p>
     * {@link android.util.DisplayMetrics#density} * 160 dpi * 386.0878 (in/s^2) * 0.84.
     **/
    public float physicalCoeff;

    /**
     * The amount of friction applied to scroll/fling velocity. Used to multiply
     * against {@link #physicalCoeff} to calculate the rate at which velocity
     * should decay.
     */
    public float flingFriction = ViewConfiguration.getScrollFriction();

    public int distance;
    public int duration;

    public SnappingFlinger(Context context, SnappingFlingerDestinationCalculator destinationCalculator) {
        // For density 2: 2 * 160 * 386.0878 * 0.84 is about 103780.
        float density =
                context.getResources().getDisplayMetrics().density * 160.0f * 386.0878f * 0.84f;
        physicalCoeff = density;
        this.destinationCalculator = destinationCalculator;
    }

    /**
     * Calculate the duration of a fling given the fling velocity.
     *
     * @param velocity Initial velocity of the fling.
     * @return The duration of the fling measured from start to finish position
     */
    int calculateSplineDuration(int velocity) {
        // Zero velocity returns early; otherwise getSplineDeceleration would take the log of zero.
        if (velocity == 0) {
            return 0;
        }
        final double splineDeceleration = getSplineDeceleration(velocity);
        final double decelMinusOne = DECELERATION_RATE - 1.0;
        // Duration in milliseconds is 1000 * exp(deceleration / (DECELERATION_RATE - 1)).
        return (int)
                (1000.0 * Math.exp(splineDeceleration / decelMinusOne));
    }

    /**
     * Calculate the distance of a fling given the fling velocity.
     *
     * @param velocity Initial velocity of the fling.
     * @return The distance of the fling measured from start to finish position
     */
    int calculateSplineDistance(int velocity) {
        if (velocity == 0) {
            return 0;
        }
        final double splineDeceleration = getSplineDeceleration(velocity);
        final double decelMinusOne = DECELERATION_RATE - 1.0;
        // The distance carries the sign of the velocity.
        int direction = velocity == 0 ? 0 : (velocity > 0 ? 1 : -1);
        return (int)
                (flingFriction * physicalCoeff *
                        Math.exp(DECELERATION_RATE / decelMinusOne * splineDeceleration)
                        * direction);
    }

    /**
     * With the current fling friction and the physical coefficient...
     *
     * @param velocity The velocity to use for calculating the spline deceleration
     * @return The amount of spline deceleration
     */
    private double getSplineDeceleration(int velocity) {
        return Math.log(INFLEXION * Math.abs(velocity) / (flingFriction * physicalCoeff));
    }

    @Override
    public float getInterpolation(float t) {
        // Linear interpolation between the precomputed spline samples
        if (t == 0.0f) {
            return 0.0f;
        } else if (t < 1.0f) {
            // For t in (0, 1), pos is 0..99, so pos + 1 stays inside the table. t at or above 1
            // returns 1.
            int pos = (int) (NB_SAMPLES * t);
            float t_inf = pos / (float) NB_SAMPLES;
            float t_sup = (pos + 1) /  (float) NB_SAMPLES;
            float d_inf = SPLINE_POSITION[pos];
            float d_sup = SPLINE_POSITION[pos + 1];
            t = d_inf + (d_sup - d_inf) / (t_sup - t_inf) * (t - t_inf);
        } else {
            t = 1.0f;
        }
        return t;
    }
}
