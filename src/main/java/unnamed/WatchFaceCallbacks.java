/*
 * Watch face hooks for lifecycle changes (start, stop, ambient and interactive), for sending or
 * replacing a decomposition, updating a complication by id, attaching a view and posting work. It
 * also answers queries about ambient, visibility, low-bit and burn-in state, and takes an ambient
 * controller.
 */
package unnamed;

import android.support.wearable.complications.ComplicationData;
import android.support.wearable.watchface.decomposition.WatchFaceDecomposition;
import android.view.View;

import androidx.wear.ambient.AmbientMode;

public interface WatchFaceCallbacks {
    void onStart();

    void onStop();

    void onAmbientEnter();

    void onAmbientExit();

    void onInteractiveStart();

    void onInteractiveStop();

    void sendWatchFace(WatchFaceDecomposition decomposition, BooleanCallback callback);

    void replaceComponents(WatchFaceDecomposition decomposition);

    void updateComplication(int id, ComplicationData data);

    void attachView(View view);

    /**
     * The boolean tells the caller whether the runnable was accepted; NoOpWatchFaceCallbacks
     * always returns false.
     */
    boolean postToHandler(Runnable runnable);

    boolean isAmbient();

    boolean isVisible();

    boolean isLowBitMode();

    boolean supportsBurnInProtection();

    int[] getBurnInOffsets();

    void setAmbientController(AmbientMode.AmbientController ambientController);
}
