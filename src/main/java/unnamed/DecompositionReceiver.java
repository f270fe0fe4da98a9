/*
 * Reads a watch face decomposition from the result extras of an ordered broadcast and passes it to
 * the callbacks held in the controller's context field, which replace their components with it.
 */
package unnamed;

import com.google.android.clockwork.common.concurrent.ThreadUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.watchface.decomposition.WatchFaceDecomposition;

public final class DecompositionReceiver extends BroadcastReceiver {
    final TilesBackendDataController controller;

    public DecompositionReceiver(TilesBackendDataController controller) {
        this.controller = controller;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        TilesBackendDataController tilesBackendDataController = this.controller;
        // With false, getResultExtras returns null instead of an empty bundle when no extras were
        // set; nothing happens in that case.
        Bundle resultExtras = getResultExtras(false);
        ThreadUtils.checkOnMainThread();
        if (resultExtras != null) {
            ClassLoader classLoader = WatchFaceDecomposition.class.getClassLoader();
            if (classLoader != null) {
                // The parcelable can only be read with the class loader that knows the decomposition type.
                resultExtras.setClassLoader(classLoader);
                WatchFaceDecomposition watchFaceDecomposition = (WatchFaceDecomposition) resultExtras.getParcelable("twm_decomposition");
                // A missing key or a null decomposition leaves the current components unchanged.
                if (watchFaceDecomposition != null) {
                    ((WatchFaceCallbacks) tilesBackendDataController.context).replaceComponents(watchFaceDecomposition);
                    return;
                }
            }
        }
    }
}
