/*
 * Base for callbacks that hand exactly one result to a ResultHolder, then drop their reference to
 * it.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.internal.BaseImplementation;

class WearableClientCallbacks$ClearingCallback extends AbstractWearableCallbacks {
    /**
     * Becomes null after the first delivery, or starts null if none was given.
     */
    private BaseImplementation.ResultHolder holder;

    public WearableClientCallbacks$ClearingCallback(BaseImplementation.ResultHolder holder) {
        this.holder = holder;
    }

    /**
     * The first call sets the result. Later calls, or calls with no holder, do nothing.
     */
    public final void maybeSetAndClear(Object o) {
        if (this.holder != null) {
            this.holder.setResult(o);
            this.holder = null;
        }
    }
}
