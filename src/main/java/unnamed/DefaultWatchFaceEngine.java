package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.format.DateFormat;

import com.google.android.wearable.app.DefaultWatchFace;

import java.util.Date;

/**
 * The engine of the built-in fallback watch face (DefaultWatchFace, shown when no other watch face
 * is set): the current time in white, centred on black, redrawn on every time tick and whenever
 * the face becomes visible.
 */
public final class DefaultWatchFaceEngine extends CanvasEngineBase {
    final DefaultWatchFace watchFace;
    private final Paint timePaint = new Paint();
    private final Rect timeBounds = new Rect();

    public DefaultWatchFaceEngine(DefaultWatchFace watchFace) {
        super(watchFace);
        this.watchFace = watchFace;
        timePaint.setAntiAlias(true);
        timePaint.setColor(Color.WHITE);
    }

    @Override
    public final void onDraw(Canvas canvas, Rect bounds) {
        canvas.drawColor(Color.BLACK);
        // The text is a fifth of the surface height; the time follows the device's 12/24 h setting.
        timePaint.setTextSize(bounds.height() / 5f);
        String time = DateFormat.getTimeFormat(watchFace).format(new Date());
        timePaint.getTextBounds(time, 0, time.length(), timeBounds);
        canvas.drawText(time, bounds.exactCenterX() - timeBounds.exactCenterX(),
                bounds.exactCenterY() - timeBounds.exactCenterY(), timePaint);
    }

    @Override
    public final void onTimeTick() {
        invalidate();
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            invalidate();
        }
    }
}
