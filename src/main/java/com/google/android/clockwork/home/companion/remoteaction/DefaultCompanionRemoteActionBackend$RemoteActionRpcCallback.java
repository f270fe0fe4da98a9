/*
 * Adapts RemoteActionRpc$Callback to a RemoteActionCallback: showError forwards to error and
 * showSuccess forwards to success, each passing its integer code unchanged.
 */
package com.google.android.clockwork.home.companion.remoteaction;

import com.google.android.libraries.wear.wcs.client.companion.RemoteActionCallback;

final class DefaultCompanionRemoteActionBackend$RemoteActionRpcCallback implements RemoteActionRpc$Callback {
    /**
     * Wrapped callback that receives every result; it is set once in the constructor and not
     * checked for null.
     */
    private final RemoteActionCallback callback;

    public DefaultCompanionRemoteActionBackend$RemoteActionRpcCallback(RemoteActionCallback remoteActionCallback) {
        this.callback = remoteActionCallback;
    }

    @Override // com.google.android.clockwork.home.companion.remoteaction.RemoteActionRpc$Callback
    public final void showError(int i) {
        this.callback.error(i);
    }

    @Override // com.google.android.clockwork.home.companion.remoteaction.RemoteActionRpc$Callback
    public final void showSuccess(int i) {
        this.callback.success(i);
    }
}
