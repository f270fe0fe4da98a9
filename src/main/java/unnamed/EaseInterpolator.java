/*
 * Eases animation progress according to the type given at construction: 0 gives a bouncing curve
 * of four parabolic arcs, 1 a cosine ease-in-out, and any other value returns progress unchanged.
 */
package unnamed;

import android.animation.TimeInterpolator;

public final class EaseInterpolator implements TimeInterpolator {

    private final int type;

    public EaseInterpolator(int i) {
        this.type = i;
    }

    private static final float parabola(float f) {
        return f * f * 8.0f;
    }

    @Override
    public final float getInterpolation(float f) {
        switch (this.type) {
            case 0:
                // Piecewise parabolic bounce curve.
                float f3 = f * 1.1226f;
                // The first arc reaches 8·0.3535² ≈ 1.0 at its end, and later arcs start lower
                // before climbing back.
                if (f3 < 0.3535f) {
                    return parabola(f3);
                }
                if (f3 < 0.7408f) {
                    return parabola(f3 + -0.54719f) + 0.7f;
                }
                if (f3 < 0.9644f) {
                    return parabola(f3 + -0.8526f) + 0.9f;
                }
                // At f = 1, f3 = 1.1226, so the offset is 0.0791 and 8·0.0791² + 0.95 ≈ 1.0.
                return parabola(f3 + -1.0435f) + 0.95f;
            case 1:
                // Since cos(π) = -1 and cos(2π) = 1, 0 maps to 0, 0.5 to 0.5 and 1 to 1.
                return ((float) (Math.cos(3.141592653589793d * ((double) (f + 1.0f))) / 2.0d)) + 0.5f;
            default:
                return f;
        }
    }
}
