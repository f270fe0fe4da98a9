/*
 * Draws a circle as wide as the bounds, centered horizontally and touching the top edge: bounds
 * 100 wide with top 0 give center y 50 and radius 50.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.RectShape;

public final class TopCircleShape extends RectShape {
    @Override // android.graphics.drawable.shapes.RectShape, android.graphics.drawable.shapes.Shape
    public final void draw(Canvas canvas, Paint paint) {
        RectF rectF = rect();
        canvas.drawCircle(rectF.centerX(), rectF.top + (rectF.width() / 2.0f), rectF.width() / 2.0f, paint);
    }
}
