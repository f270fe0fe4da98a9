/*
 * Runs a config update for one slot on the controller's executor and reports the outcome through
 * the future supplied by updateComplicationConfigWithResult. The store's updateConfig always gets
 * true as its last argument.
 */
package unnamed;

import com.google.common.util.concurrent.SettableFuture;

import android.content.ComponentName;

public final class UpdateComplicationConfigWithResultTask implements Runnable {
    public final ComplicationController controller;
    public final WatchFaceFavoriteId watchFaceId;
    public final int slotId;
    public final ComponentName provider;
    public final int complicationType;
    public final SettableFuture result;

    public UpdateComplicationConfigWithResultTask(ComplicationController complicationController, WatchFaceFavoriteId watchFaceFavoriteId, int i, ComponentName componentName, int i2, SettableFuture bitmapCallback2) {
        this.controller = complicationController;
        this.watchFaceId = watchFaceFavoriteId;
        this.slotId = i;
        this.provider = componentName;
        this.complicationType = i2;
        this.result = bitmapCallback2;
    }

    @Override
    public final void run() {
        ComplicationController complicationController = this.controller;
        WatchFaceFavoriteId watchFaceFavoriteId = this.watchFaceId;
        int i = this.slotId;
        ComponentName componentName = this.provider;
        int i2 = this.complicationType;
        SettableFuture bitmapCallback2 = this.result;
        try {
            // Calls updateConfig directly, not updateConfigSafely, so a RuntimeException reaches
            // the catch below.
            complicationController.store.updateConfig(watchFaceFavoriteId, i, componentName, i2, true);
            // Null means success; the future carries no other value.
            bitmapCallback2.set(null);
        } catch (RuntimeException e) {
            // Only a RuntimeException fails the future here.
            bitmapCallback2.setException(e);
        }
    }
}
