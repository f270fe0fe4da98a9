/*
 * Runs on the controller's executor to answer a config request. Unless the caller's future is
 * already cancelled, it maps each requested slot id through the store to a ComplicationConfig for
 * the given watch face. It then completes the future with a SparseArray keyed by slot id. Two
 * nested trace sections wrap the work, and each catch ends its section before rethrowing so begins
 * and ends stay paired.
 */
package unnamed;

import android.os.Trace;
import android.util.SparseArray;

import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;

import com.google.common.collect.FluentIterable;
import com.google.common.util.concurrent.SettableFuture;
import java.util.List;

public final class ComplicationConfigsTask implements Runnable {
    public final ComplicationController controller;
    public final WatchFaceFavoriteId watchFaceId;
    public final int[] slotIds;
    public final SettableFuture result;

    @Override
    public final void run() {
        ComplicationController controller = this.controller;
        WatchFaceFavoriteId watchFaceId = this.watchFaceId;
        int[] slotIds = this.slotIds;
        SettableFuture complicationConfigsCallback = this.result;
        ComplicationManager store = controller.store;
        TraceSection2.begin("ComplicationController.getComplicationConfigs");
        try {
            // A cancelled future is left untouched, and the outer section still ends below.
            if (!complicationConfigsCallback.isCancelled()) {
                List configsForWatchFace;
                TraceSection2.begin("ComplicationController.getOrCreateComplicationConfigs");
                try {
                    // The transform runs once per slot, and toList keeps input order, so index i
                    // of the list belongs to slotIds[i].
                    FluentIterable configsOrCreate = FluentIterable.from(CommonUtils.asIntList(slotIds));
                    configsForWatchFace = configsOrCreate.transform(new ActionFunction(store, watchFaceId, 5)).toList();
                } catch (Throwable th) {
                    try {
                        // Ends the inner section before rethrowing. A failure while ending it is
                        // attached as suppressed, so the original error is not hidden.
                        Trace.endSection();
                    } catch (Throwable th1) {
                        th.addSuppressed(th1);
                    }
                    throw th;
                }
                Trace.endSection();
                // Sized to the request. With slotIds {3, 7}, key 3 gets the first config and key 7
                // the second; a repeated id keeps only its last config.
                SparseArray result = new SparseArray(slotIds.length);
                int i = 0;
                while (i < slotIds.length) {
                    result.put(slotIds[i], (ComplicationConfig) configsForWatchFace.get(i));
                    i++;
                }
                complicationConfigsCallback.set(result);
            }
        } catch (Throwable th) {
            try {
                Trace.endSection();
            } catch (Throwable th1) {
                th.addSuppressed(th1);
            }
            throw th;
        }
        // Balances the outer begin on the normal path, including the cancelled case.
        Trace.endSection();
    }

    public ComplicationConfigsTask(ComplicationController complicationController, WatchFaceFavoriteId watchFaceFavoriteId, int[] iArr, SettableFuture bitmapCallback2) {
        this.controller = complicationController;
        this.watchFaceId = watchFaceFavoriteId;
        this.slotIds = iArr;
        this.result = bitmapCallback2;
    }
}
