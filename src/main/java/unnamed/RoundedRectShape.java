/*
 * Rectangle shape with rounded corners, drawn from a Path that is rebuilt on every resize. The
 * corner radius is capped at half the height. The default radius, Integer.MAX_VALUE, always hits
 * that cap and gives fully rounded ends.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.shapes.RectShape;

public final class RoundedRectShape extends RectShape {
    private final int cornerRadius;
    private Path path;

    public RoundedRectShape() {
        this(Integer.MAX_VALUE);
    }

    @Override // android.graphics.drawable.shapes.RectShape, android.graphics.drawable.shapes.Shape
    protected final void onResize(float f, float f2) {
        super.onResize(f, f2);
        RectF rectF = rect();
        this.path.reset();
        // A 100×40 rect gives a radius of 20 with the default, or 8 when the shape is constructed
        // with 8.
        float min = Math.min(rectF.height() / 2.0f, this.cornerRadius);
        this.path.addRoundRect(rectF, min, min, Path.Direction.CW);
    }

    public RoundedRectShape(int i) {
        this.cornerRadius = i;
        this.path = new Path();
    }

    @Override // android.graphics.drawable.shapes.RectShape
    public final RoundedRectShape clone() throws CloneNotSupportedException {
        RoundedRectShape copy = (RoundedRectShape) super.clone();
        // The clone gets its own Path, so resizing one copy does not reshape the other.
        copy.path = new Path(this.path);
        return copy;
    }

    @Override // android.graphics.drawable.shapes.RectShape, android.graphics.drawable.shapes.Shape
    public final void draw(Canvas canvas, Paint paint) {
        // The path is only filled in onResize, so nothing is painted until the shape has been
        // resized.
        canvas.drawPath(this.path, paint);
    }

    @Override // android.graphics.drawable.shapes.Shape
    public final void getOutline(Outline outline) {
        RectF rectF = rect();
        // Edges round inward, with ceil for left/top and floor for right/bottom. So left 0.5 and
        // right 99.5 become 1 and 99, and the outline stays inside the bounds.
        outline.setRoundRect((int) Math.ceil(rectF.left), (int) Math.ceil(rectF.top), (int) Math.floor(rectF.right), (int) Math.floor(rectF.bottom), Math.min(rectF.height() / 2.0f, this.cornerRadius));
    }
}
