/*
 * Moves each loaded preview off the callback thread onto the TileManager's executor, where
 * PreviewLoadedTask stores it.
 */
package unnamed;

import android.content.ComponentName;
import android.graphics.Bitmap;

public final class ScreenshotCallback implements PreviewListener {
    public final RequestTilePreviewsTask task;

    public ScreenshotCallback(RequestTilePreviewsTask task) {
        this.task = task;
    }

    @Override
    public final void onPreviewLoaded(ComponentName component, Bitmap bitmap) {
        TileManager tileManager = this.task.writer;
        tileManager.executor.execute(new PreviewLoadedTask(tileManager, component, bitmap));
    }
}
