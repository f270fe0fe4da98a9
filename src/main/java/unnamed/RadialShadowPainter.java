/*
 * Keeps a fill Paint whose shader is a radial gradient centred on the current bounds, running from
 * solid black to transparent. The radius is innerRadius plus shadowSize plus outerRadius times
 * offset, and offset is always 0, so outerRadius adds nothing.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Outset radial shadow drawing helper.
 */
public final class RadialShadowPainter {
    /**
     * Black holds to 60% of the radius and then fades out: a radius of 50 is solid to 30 and clear
     * at 50.
     */
    private final float[] gradientStops = {.6f, 1.0f};
    private final int[] gradientColors = {Color.BLACK, Color.TRANSPARENT};

    private final RectF bounds = new RectF();
    private final Paint shadowPaint = new Paint();

    public final float offset;
    public final float outerRadius;
    /**
     * Public and mutable; a change shows only after updateShader runs.
     */
    public float innerRadius;

    private final float shadowSize;
    private float shadowRadius;

    public RadialShadowPainter(float outerRadius, float innerRadius, float shadowSize) {
        this.outerRadius = outerRadius;
        this.offset = 0;
        this.innerRadius = innerRadius;
        this.shadowSize = shadowSize;

        this.shadowRadius = innerRadius + shadowSize + outerRadius * offset;
        this.shadowPaint.setColor(Color.BLACK);
        this.shadowPaint.setStyle(Paint.Style.FILL);
        this.shadowPaint.setAntiAlias(true);
        // Bounds are empty until setBounds is called, so the first shader is centred at 0,0.
        this.updateShader();
    }

    public final void updateShader() {
        this.shadowRadius = innerRadius + shadowSize + outerRadius * offset;
        // RadialGradient rejects a radius that is not positive, so in that case the previous
        // shader, if any, stays.
        if (this.shadowRadius > 0.0f) {
            this.shadowPaint.setShader(new RadialGradient(bounds.centerX(), bounds.centerY(), shadowRadius, gradientColors, gradientStops, Shader.TileMode.MIRROR));
        }
    }

    public final void setBounds(int left, int top, int right, int bottom) {
        this.bounds.set(left, top, right, bottom);
        this.updateShader();
    }
}
