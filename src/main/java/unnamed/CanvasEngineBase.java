package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.support.wearable.watchface.WatchFaceService;
import android.view.SurfaceHolder;

/**
 * A watch face engine that draws onto its surface's canvas: invalidate() schedules one frame on
 * the main thread, which locks the canvas, calls onDraw with the surface bounds and posts it.
 */
public abstract class CanvasEngineBase extends WatchFaceService.Engine {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable drawRunnable = this::draw;
    private boolean drawPending;

    protected CanvasEngineBase(WatchFaceService service) {
        service.super();
    }

    public abstract void onDraw(Canvas canvas, Rect bounds);

    /** Asks for a redraw; several calls before the frame is drawn give one frame. */
    public void invalidate() {
        if (!drawPending) {
            drawPending = true;
            handler.post(drawRunnable);
        }
    }

    @Override
    public void onSurfaceRedrawNeeded(SurfaceHolder holder) {
        super.onSurfaceRedrawNeeded(holder);
        draw();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(drawRunnable);
        drawPending = false;
        super.onDestroy();
    }

    private void draw() {
        drawPending = false;
        SurfaceHolder holder = getSurfaceHolder();
        Canvas canvas = holder == null ? null : holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            onDraw(canvas, holder.getSurfaceFrame());
        } finally {
            holder.unlockCanvasAndPost(canvas);
        }
    }
}
