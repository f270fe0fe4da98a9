/*
 * Status callback with no holder: it accepts a status and discards it, so nothing is ever
 * delivered.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.Status;

final class WearableClientCallbacks$NoOpStatusCallback extends AbstractWearableCallbacks {
    public WearableClientCallbacks$NoOpStatusCallback() {
    }

    public void onStatus(Status status) {
    }
}
