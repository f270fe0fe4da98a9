/*
 * Runnable that copies its captured watch face, slot id, provider, type and flag into locals and
 * passes them to the store's updateConfigSafely. Nothing is returned or reported, so the result of
 * the update stays inside the store.
 */
package unnamed;

import android.content.ComponentName;

public final class UpdateComplicationConfigTask implements Runnable {
    public final ComplicationController controller;
    public final WatchFaceFavoriteId watchFaceId;
    public final int slotId;
    public final ComponentName provider;
    public final int complicationType;
    public final boolean enabled;

    public UpdateComplicationConfigTask(ComplicationController complicationController, WatchFaceFavoriteId watchFaceFavoriteId, int i, ComponentName componentName, int i2, boolean z) {
        this.controller = complicationController;
        this.watchFaceId = watchFaceFavoriteId;
        this.slotId = i;
        this.provider = componentName;
        this.complicationType = i2;
        this.enabled = z;
    }

    @Override
    public final void run() {
        ComplicationController complicationController = this.controller;
        WatchFaceFavoriteId watchFaceFavoriteId = this.watchFaceId;
        int i = this.slotId;
        ComponentName componentName = this.provider;
        int i2 = this.complicationType;
        boolean z = this.enabled;
        ComplicationManager complicationManager = complicationController.store;
        // There is no exception handling here; failures are left to updateConfigSafely.
        complicationManager.updateConfigSafely(watchFaceFavoriteId, i, componentName, i2, z);
    }
}
