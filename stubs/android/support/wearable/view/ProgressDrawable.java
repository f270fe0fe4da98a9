// Stand-in for the wearable support library's ProgressDrawable: a progress arc whose sweep follows
// the drawable's level (0 to 10000 for an empty to a full circle), drawn from the top clockwise.
package android.support.wearable.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class ProgressDrawable extends Drawable {
    private static final int MAX_LEVEL = 10000;

    private final Paint paint = new Paint();
    private final RectF arcBounds = new RectF();

    public ProgressDrawable() {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas) {
        float strokeWidth = Math.min(getBounds().width(), getBounds().height()) / 10f;
        paint.setStrokeWidth(strokeWidth);
        arcBounds.set(getBounds());
        arcBounds.inset(strokeWidth / 2f, strokeWidth / 2f);
        canvas.drawArc(arcBounds, 270f, 360f * getLevel() / MAX_LEVEL, false, paint);
    }

    @Override
    protected boolean onLevelChange(int level) {
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
