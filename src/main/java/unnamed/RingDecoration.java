package unnamed;

import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;

/**
 * A debug decoration over a view: an outline along the screen's edge, round or rectangular, and a
 * circle at the last touch point.
 */
public final class RingDecoration implements LayoutDecoration {
    public final View view;
    public final boolean isRound;
    public final Paint outlinePaint = new Paint();
    public final Paint touchPaint = new Paint();
    public final PointF touchPoint = new PointF();
    public float touchDiameter;
    public boolean drawTouchPoint;

    public RingDecoration(View view, boolean isRound) {
        this.view = view;
        this.isRound = isRound;
        outlinePaint.setStyle(Paint.Style.STROKE);
    }
}
