/*
 * Posted per complication id to end an update that never reports back, by running the manager's
 * normal finish path.
 */
package com.google.android.clockwork.home.complications;

import android.util.Log;

final class UpdateTimeoutRunnable implements Runnable {
    private final ProviderConnectionManager manager;
    private final int complicationId;

    UpdateTimeoutRunnable(ProviderConnectionManager manager, int complicationId) {
        this.manager = manager;
        this.complicationId = complicationId;
    }

    @Override
    public final void run() {
        // The message is built only when debug logging is enabled.
        if (Log.isLoggable("ComplicationPCM", Log.DEBUG)) {
            int id = this.complicationId;
            StringBuilder sb = new StringBuilder(34);
            sb.append("Timeout expired for id ");
            sb.append(id);
            Log.d("ComplicationPCM", sb.toString());
        }

        synchronized (this.manager.lock) {
            // Only finish the update if this runnable is still the active timeout for the id.
            if (this.manager.timeoutRunnables.get(this.complicationId) == this) {
                // doUpdateFinished takes the same lock again, which Java allows because monitors
                // are reentrant, so here the job callback runs while the lock is still held.
                this.manager.doUpdateFinished(this.complicationId);
            }

        }
    }
}
