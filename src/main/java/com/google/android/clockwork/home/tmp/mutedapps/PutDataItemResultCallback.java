/*
 * Handles the result of the urgent data-item put sent for a mute operation. It reports the status
 * to the list implementation, which dequeues that operation and sends the next one. The same
 * status then goes to the operation's put callback, if one was supplied.
 */
package com.google.android.clockwork.home.tmp.mutedapps;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.wearable.internal.DataApiImpl;

public final class PutDataItemResultCallback implements com.google.android.gms.common.api.ResultCallback {
    public final RefMutedAppsListImpl impl;
    public final RefMutedAppsListImpl$Operation operation;

    public PutDataItemResultCallback(RefMutedAppsListImpl refMutedAppsListImpl, RefMutedAppsListImpl$Operation operation) {
        this.impl = refMutedAppsListImpl;
        this.operation = operation;
    }

    public final void onResult(Result result) {
        RefMutedAppsListImpl refMutedAppsListImpl = this.impl;
        RefMutedAppsListImpl$Operation operation = this.operation;
        DataApiImpl.DataItemResultImpl dataItemResultImpl = (DataApiImpl.DataItemResultImpl) result;
        // opAcked adds the package to the stored set only on success; a failure still dequeues the
        // operation.
        refMutedAppsListImpl.opAcked(dataItemResultImpl.status);
        if (operation.putCallback != null) {
            operation.putCallback.onResult(dataItemResultImpl.status);
        }
    }
}
