/*
 * Receives the Status of a queued mute or unmute once acknowledged.
 */
package com.google.android.clockwork.home.tmp.mutedapps;

import com.google.android.gms.common.api.Status;

public interface ResultCallback {
    void onResult(Status status);
}
