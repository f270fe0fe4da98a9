/*
 * Shared TypeEvaluator with three modes picked by a type code: linear float interpolation,
 * gamma-aware ARGB colour blending, and integer interpolation truncated toward zero.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class ValueTypeEvaluator implements TypeEvaluator {
    /**
     * INT_EVALUATOR's code 2 has no case of its own and goes to the default branch.
     */
    public static final ValueTypeEvaluator INT_EVALUATOR = new ValueTypeEvaluator(2);
    public static final ValueTypeEvaluator ARGB_EVALUATOR = new ValueTypeEvaluator(1);
    public static final ValueTypeEvaluator FLOAT_EVALUATOR = new ValueTypeEvaluator(0);
    
    private final int type;
    
    @Override
    public final Object evaluate(float t, Object v1, Object v2) {
        switch (this.type) {
            // Float mode: start 0, end 8 and t 0.25 give 2.
            case 0: {
                float start = (Float) v1;
                float end = (Float) v2;
                return start + t * (end - start);
            }

            case 1: {
                int startColor = (Integer) v1;
                int endColor = (Integer) v2;
                // Colour channels are blended in linear space (gamma 2.2) and converted back
                float linear_r0 = (float) Math.pow((startColor >> 16 & 255) / 255.0f, 2.2);
                float linear_g0 = (float) Math.pow((startColor >> 8 & 255) / 255.0f, 2.2);
                float linear_b0 = (float) Math.pow((startColor & 255) / 255.0f, 2.2);
                float linear_r1 = (float) Math.pow((endColor >> 16 & 255) / 255.0f, 2.2);
                float linear_g1 = (float) Math.pow((endColor >> 8 & 255) / 255.0f, 2.2);
                float linear_b1 = (float) Math.pow((endColor & 255) / 255.0f, 2.2);
                // The exponent 0.4545 is 1/2.2, undoing the 2.2 power. Black to white at t 0.5:
                // linear values 0 and 1 give 0.5, then 0.5^(1/2.2) is about 0.730, which times 255
                // rounds to 186 per channel.
                float sRGB_r = (float) Math.pow(linear_r0 + (linear_r1 - linear_r0) * t, 0.45454545454545453);
                float sRGB_g = (float) Math.pow(linear_g0 + (linear_g1 - linear_g0) * t, 0.45454545454545453);
                float sRGB_b = (float) Math.pow(linear_b0 + (linear_b1 - linear_b0) * t, 0.45454545454545453);
                // Alpha is interpolated linearly without the gamma step, and the four rounded
                // channels are packed back in alpha, red, green, blue order.
                float alpha0 = (startColor >> 24 & 255) / 255.0f;
                return Math.round((alpha0 + t * ((endColor >> 24 & 255) / 255.0f - alpha0)) * 255.0f) << 24
                        | Math.round(sRGB_r * 255.0f) << 16 | Math.round(sRGB_g * 255.0f) << 8 | Math.round(sRGB_b * 255.0f);
            }

            // The int cast truncates: start 10, end 20 and t 0.33 give 13.3, returned as 13. Any
            // other type code also lands here.
            default: {
                int start = (Integer) v1;
                Integer end = (Integer) v2;
                return (int) (start + t * (end.intValue() - start));
            }
        }
    }

    private ValueTypeEvaluator(int type) {
        this.type = type;
    }
}
