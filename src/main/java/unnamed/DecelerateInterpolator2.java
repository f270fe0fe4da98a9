/*
 * Deceleration curve 1 - (1 - t)^(2·factor), with factor read from XML attributes or defaulting to
 * 1.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class DecelerateInterpolator2 implements FloatInterpolator {
    private float factor = 1.0f;

    public DecelerateInterpolator2() {
    }

    @Override // unnamed.FloatInterpolator
    public final float getInterpolation(float f) {
        float f2 = this.factor;
        float f3 = 1.0f - f;
        // Factor 1 takes the square path without Math.pow: t = 0.5 gives 0.75, while factor 2
        // gives 1 - 0.5^4 = 0.9375.
        return f2 == 1.0f ? 1.0f - (f3 * f3) : (float) (1.0d - Math.pow(f3, f2 + f2));
    }

    public DecelerateInterpolator2(Resources resources, Resources.Theme theme, AttributeSet attributeSet) {
        TypedArray obtainAttributes;
        // With a theme, theme references in the attributes are resolved; otherwise the raw values
        // are read.
        if (theme != null) {
            obtainAttributes = theme.obtainStyledAttributes(attributeSet, InterpolatorAttributes.FACTOR, 0, 0);
        } else {
            obtainAttributes = resources.obtainAttributes(attributeSet, InterpolatorAttributes.FACTOR);
        }
        this.factor = obtainAttributes.getFloat(0, 1.0f);
        obtainAttributes.recycle();
    }
}
