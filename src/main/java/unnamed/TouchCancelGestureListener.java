/*
 * Turns the start of a drag into a touch cancel for the watch face. It clears the handler's
 * tapActive so the following ACTION_UP sends no tap, then sends type 1 at the rounded drag point.
 */
package unnamed;

import android.os.SystemClock;

final class TouchCancelGestureListener extends NoOpGestureListener {
    final WallpaperTouchHandler handler;

    TouchCancelGestureListener(WallpaperTouchHandler wallpaperTileTouchHandler) {
        this.handler = wallpaperTileTouchHandler;
    }

    @Override
    public final void onDragStart(float f, float f2) {
        WallpaperTouchHandler wallpaperTileTouchHandler = this.handler;
        wallpaperTileTouchHandler.tapActive = false;
        // uptimeMillis is the same time base as MotionEvent event times, so this cancel lines up
        // with the forwarded touch timestamps.
        wallpaperTileTouchHandler.controller.sendTouch(WatchFaceTouchEvent.create(1, Math.round(f), Math.round(f2), SystemClock.uptimeMillis()));
    }
}
