/*
 * Inert WatchFaceCallbacks: the lifecycle, send, complication and view calls do nothing, and the
 * queries describe a watch face that is not ambient, not visible and not in low-bit mode.
 */
package unnamed;

import android.support.wearable.complications.ComplicationData;
import android.support.wearable.watchface.decomposition.WatchFaceDecomposition;
import android.view.View;

import androidx.wear.ambient.AmbientMode;

// No-op implementation of WatchFaceCallbacks that returns fixed default values.
public final class NoOpWatchFaceCallbacks implements WatchFaceCallbacks {
    @Override
    public final void onStart() {

    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onAmbientEnter() {

    }

    @Override
    public final void onAmbientExit() {

    }

    @Override
    public final void onInteractiveStart() {

    }

    @Override
    public final void onInteractiveStop() {

    }

    /**
     * The callback is never invoked, so a caller waiting for the send outcome gets no answer.
     */
    @Override
    public final void sendWatchFace(WatchFaceDecomposition watchFaceDecomposition, BooleanCallback taskListener) {

    }

    @Override
    public final void replaceComponents(WatchFaceDecomposition watchFaceDecomposition) {

    }

    @Override
    public final void updateComplication(int id, ComplicationData complicationData) {

    }

    @Override
    public final void attachView(View view) {

    }

    /**
     * The runnable is dropped, and false reports that it was not posted.
     */
    @Override
    public final boolean postToHandler(Runnable runnable) {
        return false;
    }

    @Override
    public final boolean isAmbient() {
        return false;
    }

    @Override
    public final boolean isVisible() {
        return false;
    }

    @Override
    public final boolean isLowBitMode() {
        return false;
    }

    /**
     * Reported as supported, and paired with getBurnInOffsets, which returns a single offset of 0.
     */
    @Override
    public final boolean supportsBurnInProtection() {
        return true;
    }

    @Override
    public final int[] getBurnInOffsets() {
        // A new one-element array is made on each call, so a caller that changes it does not
        // affect later calls.
        return new int[]{0};
    }

    @Override
    public final void setAmbientController(AmbientMode.AmbientController ambientController) {

    }
}
