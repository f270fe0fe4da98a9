package unnamed;

import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

/**
 * A rectangle with rounded corners of the given radius in pixels. Without a radius the short side
 * is fully rounded, giving a pill.
 */
public final class RoundedCornerShape extends Shape {
    private final float radius;
    private final RectF rect = new RectF();

    public RoundedCornerShape() {
        this(-1);
    }

    public RoundedCornerShape(int radius) {
        this.radius = radius;
    }

    private float cornerRadius() {
        return radius < 0 ? Math.min(getWidth(), getHeight()) / 2f : radius;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float r = cornerRadius();
        canvas.drawRoundRect(rect, r, r, paint);
    }

    @Override
    protected void onResize(float width, float height) {
        rect.set(0, 0, width, height);
    }

    @Override
    public void getOutline(Outline outline) {
        outline.setRoundRect(0, 0, (int) Math.ceil(getWidth()), (int) Math.ceil(getHeight()), cornerRadius());
    }
}
