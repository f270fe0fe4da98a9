/*
 * Callback that the finish handler runs once both OEM setup stages are complete.
 */
package com.google.android.clockwork.home.setup;

public interface OemSetupBroadcastManager$OnCompleteListener {
    void onComplete();
}
