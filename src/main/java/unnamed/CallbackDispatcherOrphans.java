/*
 * Sends a GMS Result to one of two handlers, picked by kind. Kind 16 unwraps a capability check
 * result and passes its CapabilityInfo to the CapabilityMonitor held in target. Kind 17 logs the
 * outcome of an asynchronous operation named by target, then releases the result if it is
 * releasable. Any other kind does nothing.
 */
package unnamed;

import com.google.android.clockwork.host.CapabilityMonitor;
import android.util.Log;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.wearable.CapabilityInfo;
import java.util.regex.Pattern;

/**
 * The CallbackDispatcher cases that no existing class constructs (split from it).
 * Out of the build.
 */
public final class CallbackDispatcherOrphans {
    /**
     * Either the CapabilityMonitor (kind 16) or the operation name String (kind 17); each case
     * casts it, so a mismatched kind throws ClassCastException.
     */
    public final Object target;
    private final int kind;


    public final void onResult(Result result) {
        switch (this.kind) {
            case 16: {
                ResultHolder capabilityResult = (ResultHolder) result;
                // On failure only the status message is logged and onCapabilityInfo is not called.
                if (capabilityResult.status.isSuccess()) {
                    if (Log.isLoggable("CapabilityMonitor", 3)) {
                        Log.d("CapabilityMonitor", "Got result for check");
                    }
                    ((CapabilityMonitor) this.target).onCapabilityInfo((CapabilityInfo) capabilityResult.payload);
                    return;
                }
                Log.e("CapabilityMonitor", "Failed to get capabilities: " + String.valueOf(capabilityResult.status.getStatusMessage()));
                return;
            }
            case 17: {
                Pattern pattern = WearableHost.PATTERN;
                // Failures are always logged with status code and message, while success is logged
                // only when debug logging is on for the tag.
                if (!result.getStatus().isSuccess()) {
                    int statusCode = result.getStatus().getStatusCode();
                    String statusMessage = result.getStatus().getStatusMessage();
                    Log.e("WearableHost", "Async GMS operation " + (String) this.target + " failed: " + statusCode + " " + statusMessage);
                } else if (Log.isLoggable("WearableHost", 3)) {
                    Log.d("WearableHost", "Async GMS operation " + (String) this.target + " succeeded. ");
                }
                // The release runs after logging on both success and failure.
                if (result instanceof ReleasableResult) {
                    ((ReleasableResult) result).release();
                }
                return;
            }
        }
    }
}
