/*
 * Stores a freshly loaded tile preview. It marks the key as saved in the screenshot tracker,
 * compresses the bitmap to a PNG asset in pendingRequests, and restarts a 5 second delayed
 * dispatch.
 */
package unnamed;

import android.content.ComponentName;
import android.graphics.Bitmap;

final class PreviewLoadedTask extends NamedRunnable {
    final Bitmap bitmap;
    final ComponentName componentName;
    final TileManager writer;

    public PreviewLoadedTask(TileManager tileManager, ComponentName componentName, Bitmap bitmap) {
        super("TileDataItemWriter_previewLoaded");
        this.writer = tileManager;
        this.componentName = componentName;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        String keyFor = this.writer.logger.keyFor(this.componentName);
        this.writer.screenshotTracker.save(keyFor);
        this.writer.pendingRequests.put(keyFor, WearUtils2.compressToAsset(this.bitmap, Bitmap.CompressFormat.PNG));
        TileManager tileManager = this.writer;
        // Callbacks posted with tileListener as the token are removed before posting again.
        // Previews that arrive within 5 seconds of each other therefore push back one pending
        // DispatchRunnable6 instead of queuing several.
        tileManager.mainHandler.removeCallbacksAndMessages(tileManager.tileListener);
        tileManager = this.writer;
        tileManager.mainHandler.postAtTime(new DispatchRunnable6(tileManager, 15), tileManager.tileListener, tileManager.clock.now() + 5000);
    }
}
