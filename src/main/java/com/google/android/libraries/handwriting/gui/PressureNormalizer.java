/*
 * Turns raw touch pressure into a smoothed value and then a drawing radius. getRadius calls
 * getNormalizedSmoothedPressure, which tracks the extremes seen, recomputes the range used,
 * normalizes into it and limits the change from the previous call to 0.1. The shared
 * lastNormalizedPressure makes each result depend on the calls before it.
 */
package com.google.android.libraries.handwriting.gui;

/**
 * Normalizes pressure values to a consistent range. Also, incorporates smooth ballistic pressure to
 * radius mappings.
 */
public final class PressureNormalizer {
    private float observedMinPressure = 0.0f;
    private float observedMaxPressure = 1.0f;
    private float minPressure = 0.0f;
    private float maxPressure = 1.0f;
    public float lastNormalizedPressure = -1.0f;
    public float minRadius = 2.0f;
    public float maxRadius = 10.0f;
    /**
     * Computed once at construction as 8; later changes to minRadius or maxRadius do not update
     * it.
     */
    public float deltaRadius = this.maxRadius - this.minRadius;
    public float densityFactor = 1.0f;

    PressureNormalizer() {
    }

    private final void updateUsedExtrema() {
        float pressureExtremaUpdateAlpha = 0.4f;
        // With alpha 0.4 the range is 0.4 times observedMin up to 0.6 plus 0.4 times observedMax,
        // so the initial observed 0 and 1 give exactly 0 and 1.
        this.minPressure = 0.0f + (this.observedMinPressure * pressureExtremaUpdateAlpha);
        this.maxPressure = 0.6f + (this.observedMaxPressure * pressureExtremaUpdateAlpha);
    }

    final float getNormalizedSmoothedPressure(float pressure) {
        if (pressure > 1.0f) {
            pressure = 1.0f;
        }
        if (pressure < this.observedMinPressure) {
            this.observedMinPressure = pressure;
            updateUsedExtrema();
        }
        if (pressure > this.observedMaxPressure) {
            this.observedMaxPressure = pressure;
            updateUsedExtrema();
        }
        float fullyNormalizedPressure = (pressure - this.minPressure) / (this.maxPressure - this.minPressure);
        // A negative last value marks the first call, whose result is taken unsmoothed.
        if (this.lastNormalizedPressure < 0.0f) {
            this.lastNormalizedPressure = fullyNormalizedPressure;
        } else {
            float delta = this.lastNormalizedPressure - fullyNormalizedPressure;
            // Example: last 0.2, new 0.6 gives delta -0.4, so the result is 0.2 + 0.1 = 0.3.
            if (Math.abs(delta) > 0.1f) {
                fullyNormalizedPressure = this.lastNormalizedPressure - (Math.signum(delta) * 0.1f);
            }
            this.lastNormalizedPressure = fullyNormalizedPressure;
        }
        return fullyNormalizedPressure;
    }

    public final float getRadius(float f) {
        float remappedRadius = getNormalizedSmoothedPressure(f);
        // Squaring favors small radii: normalized 0.5 gives 0.25 * 8 + 2 = 4.
        return ((remappedRadius * remappedRadius) * this.deltaRadius) + this.minRadius;
    }
}
