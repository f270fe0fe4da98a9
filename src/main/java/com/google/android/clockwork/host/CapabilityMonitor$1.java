/*
 * Handles the one-shot capability query started by CapabilityMonitor.start. A successful result
 * goes to the monitor's updateAvailability. A failed result is only logged with its status
 * message, and the monitor's listener is not called.
 */
package com.google.android.clockwork.host;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.CapabilityApi;

final class CapabilityMonitor$1 implements ResultCallback {
    private final CapabilityMonitor capabilityMonitor;

    CapabilityMonitor$1(CapabilityMonitor capabilityMonitor) {
        this.capabilityMonitor = capabilityMonitor;
    }

    public final void onResult(Result result) {
        CapabilityApi.GetCapabilityResult getCapabilityResult = (CapabilityApi.GetCapabilityResult) result;
        // On failure the listener hears nothing from this query, but it can still get later change
        // events, since the monitor stays registered with the dispatcher.
        if (getCapabilityResult.mStatus.isSuccess()) {
            if (Log.isLoggable("CapabilityMonitor", Log.DEBUG)) {
                Log.d("CapabilityMonitor", "Got result for check");
            }
            this.capabilityMonitor.updateAvailability(getCapabilityResult.getCapability());
            return;
        }
        String tag = "CapabilityMonitor";
        String prefix = "Failed to get capabilities: ";
        String description = String.valueOf(getCapabilityResult.mStatus.getStatusMessage());
        Log.e(tag, description.length() != 0 ? prefix.concat(description) : new String(prefix));
    }
}
