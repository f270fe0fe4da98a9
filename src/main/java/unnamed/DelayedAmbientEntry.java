/*
 * Holds off entry into ambient mode for a fixed delay before telling the host to switch modes.
 * requestAmbient either posts a delayed DispatchRunnable2 or enters at once; enterAmbient marks
 * the entry as done and forwards true to the host's updateAmbientMode.
 */
package unnamed;

import android.os.Handler;

import androidx.wear.ambient.MultiTargetHolder;

public final class DelayedAmbientEntry {
    public final long delayMillis;
    public final Handler handler;
    public boolean entered;
    public final TilesManager2 ambientHost;

    public DelayedAmbientEntry(TilesManager2 ambientHost, Handler handler, long entryDelayMs) {
        this.ambientHost = ambientHost;
        this.handler = handler;
        this.delayMillis = entryDelayMs;
    }

    public final void requestAmbient(final MultiTargetHolder ambientController) {
        // A delay of zero or less skips the handler and enters ambient mode synchronously. The
        // entered flag stops a new delayed post once entry has happened.
        if (delayMillis > 0) {
            if (!entered) {
                handler.postDelayed(new DispatchRunnable2(this, ambientController, 3), delayMillis);
            }
        } else {
            enterAmbient(ambientController);
        }
    }

    public final void enterAmbient(MultiTargetHolder ambientController) {
        entered = true;
        ambientHost.updateAmbientMode(ambientController, true);
    }
}
