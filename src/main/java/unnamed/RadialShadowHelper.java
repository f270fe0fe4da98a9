/*
 * Keeps a fill paint whose radial gradient shader, centred on the current bounds, draws a soft
 * shadow. The radius is shadowRadius plus shadowSpread plus baseRadius times offset; since offset
 * is fixed at 0, it comes down to the first two. setBounds re-centres the gradient, while changes
 * to the public radius fields take effect only after an explicit updateShader call.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

public final class RadialShadowHelper {
    private final int[] shadowColors;
    private final float[] shadowStops;
    private final RectF bounds;
    private final Paint paint;

    public final float baseRadius;
    public final float offset;
    public float shadowRadius;
    public float shadowSpread;
    private float radius;

    public RadialShadowHelper(final float baseRadius, final float shadowRadius, final float shadowSpread) {
        // The gradient keeps the first colour out to 0.6 of the radius and blends into the second
        // at the edge; MIRROR tiling reflects it beyond the radius.
        this.shadowColors = new int[] { -16777216, 0 };
        this.shadowStops = new float[] { 0.6f, 1.0f };
        this.bounds = new RectF();
        this.paint = new Paint();

        this.baseRadius = baseRadius;
        this.offset = 0.0f;
        this.shadowRadius = shadowRadius;
        this.shadowSpread = shadowSpread;
        this.radius = this.shadowRadius + this.shadowSpread + this.baseRadius * this.offset;
        this.paint.setColor(Color.BLACK);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        // The bounds are still empty here, so this first shader is centred at (0, 0) until
        // setBounds is called.
        this.updateShader();
    }

    /**
     * With shadowRadius 8 and shadowSpread 2 the radius is 10, so the blend runs from 6 to 10
     * pixels from the centre. A radius of 0 or less leaves the previous shader in place.
     */
    public final void updateShader() {
        this.radius = this.shadowRadius + this.shadowSpread + this.baseRadius * this.offset;
        if (this.radius > 0.0f) {
            this.paint.setShader(new RadialGradient(this.bounds.centerX(), this.bounds.centerY(), this.radius, this.shadowColors, this.shadowStops, Shader.TileMode.MIRROR));
        }
    }

    public final void setBounds(final int left, final int top, final int right, final int bottom) {
        this.bounds.set((float)left, (float)top, (float)right, (float)bottom);
        this.updateShader();
    }
}
