package com.google.android.clockwork.accountsync;
import com.google.android.clockwork.common.accountsync.AccountSyncError;

public final class TransferAgent$Callback {
    public final AccountSyncController controller;

    TransferAgent$Callback(final AccountSyncController controller) {
        this.controller = controller;
    }

    /**
     * Passes the error to the AccountSyncController unchanged.
     */
    public final void onError(final AccountSyncError accountSyncError) {
        this.controller.handleError(accountSyncError);
    }
}
