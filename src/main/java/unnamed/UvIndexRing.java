package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Drawing state of the UV tile's ring: a square bitmap the tile draws twelve arc segments into,
 * with the paint, path and bounds it reuses, the stroke width, the color of segments above the
 * current level and the color of each segment's UV level.
 */
public final class UvIndexRing {
    public final Bitmap bitmap;
    public final RectF bounds = new RectF();
    public final Paint paint = new Paint();
    public final Path path = new Path();
    public final int strokeWidth;
    public final int emptyColor;
    public final int[] levelColors;

    public UvIndexRing(Context context) {
        Resources resources = context.getResources();
        int size = resources.getDimensionPixelSize(R.dimen.uv_ring_size);
        this.bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        this.strokeWidth = resources.getDimensionPixelSize(R.dimen.uv_ring_stroke_width);
        this.emptyColor = context.getColor(R.color.uv_ring_empty);
        TypedArray colors = resources.obtainTypedArray(R.array.uv_ring_level_colors);
        this.levelColors = new int[colors.length()];
        for (int i = 0; i < levelColors.length; i++) {
            levelColors[i] = colors.getColor(i, emptyColor);
        }
        colors.recycle();
    }
}
