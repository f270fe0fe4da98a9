/*
 * Requests a preview for each tile provider whose screenshot is missing from pendingRequests or is
 * not fresh according to the tracker. Each request gets its own ScreenshotCallback. Returns true
 * when at least one request was sent.
 */
package unnamed;


import android.content.ComponentName;

import com.google.android.libraries.wear.wcs.contract.tiles.TileProvider;

import java.util.List;

final class RequestTilePreviewsTask extends NamedCallable {
    final TileManager writer;

    public RequestTilePreviewsTask(TileManager tileManager) {
        super("TileDataItemWriter_requestTilePreviews");
        this.writer = tileManager;
    }

    @Override
    public final Object call() {
        List list = this.writer.tileListener;
        int size = list.size();
        int i = 0;
        boolean z = false;
        for (int i2 = 0; i2 < size; i2++) {
            ComponentName componentName = ((TileProvider) list.get(i2)).getComponentName();
            String keyFor = this.writer.logger.keyFor(componentName);
            // Example: with three providers, two cached and fresh and one missing, one request is
            // sent, the log shows 1, and the result is true.
            if (this.writer.pendingRequests.get(keyFor) == null || !this.writer.screenshotTracker.isFresh(keyFor)) {
                this.writer.nodeClient.requestPreview(componentName, new ScreenshotCallback(this));
                i++;
                z = true;
            }
        }
        LogUtil.debugLoggableFormat("TileDataItemWriter", "Requested %d screenshot(s)", Integer.valueOf(i));
        return Boolean.valueOf(z);
    }
}
