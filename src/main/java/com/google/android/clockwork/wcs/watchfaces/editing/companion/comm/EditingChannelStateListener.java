/*
 * Reacts to editing channel state changes by logging each one. State 1 also drops the companion
 * connection and aborts the session.
 */
package com.google.android.clockwork.wcs.watchfaces.editing.companion.comm;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.protocomm.ConnectionStateListener;
import com.google.android.clockwork.wcs.watchfaces.editing.companion.WFEditingCompanionClient;

public final class EditingChannelStateListener implements ConnectionStateListener {
    final EditingChannelCallback callback;

    @Override
    public final void onStateChanged(int connectionState) {
        // Every state is logged, but only state 1, logged as a disconnect, triggers any action.
        LogUtil.logI("EditingSessionController", new StringBuilder(34)
                .append("channel state changed: ").append(connectionState).toString());
        if (connectionState == 1) {
            EditingChannelCallback editingChannelCallback = this.callback;
            LogUtil.logI("WFEditingCompanionClient", "connection disconnected");
            ((WFEditingCompanionClient) editingChannelCallback).disconnectAndAbortSession();
        }
    }

    @Override
    public final void onError(int error) {}

    public EditingChannelStateListener(EditingChannelCallback callback) {
        this.callback = callback;
    }
}
