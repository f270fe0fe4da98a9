/*
 * Handles the result of the data-item delete sent for an unmute operation. It reports the status
 * to the list implementation, which drops the head of its queue and sends the next request. It
 * then passes the same status to the operation's own delete callback, if one was given.
 */
package com.google.android.clockwork.home.tmp.mutedapps;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.wearable.internal.DataApiImpl;

public final class DeleteDataItemsResultCallback implements com.google.android.gms.common.api.ResultCallback {
    public final RefMutedAppsListImpl impl;
    public final RefMutedAppsListImpl$Operation operation;

    public DeleteDataItemsResultCallback(RefMutedAppsListImpl refMutedAppsListImpl, RefMutedAppsListImpl$Operation operation) {
        this.impl = refMutedAppsListImpl;
        this.operation = operation;
    }

    public final void onResult(Result result) {
        RefMutedAppsListImpl refMutedAppsListImpl = this.impl;
        RefMutedAppsListImpl$Operation operation = this.operation;
        DataApiImpl.DeleteDataItemsResultImpl deleteDataItemsResultImpl = (DataApiImpl.DeleteDataItemsResultImpl) result;
        // This runs before the caller's callback, so a caller notified of success already sees the
        // package removed from the stored set.
        refMutedAppsListImpl.opAcked(deleteDataItemsResultImpl.status);
        if (operation.deleteCallback != null) {
            operation.deleteCallback.onResult(deleteDataItemsResultImpl.status);
        }
    }
}
