/*
 * Passes transfer errors reported through onError to the owning controller's handleError, which
 * records and reports them.
 */
package com.google.android.clockwork.common.accountsync;

public final class AccountSyncController$1 {
    public final AccountSyncController controller;

    public AccountSyncController$1(AccountSyncController controller) {
        this.controller = controller;
    }

    public final void onError(AccountSyncError error) {
        this.controller.handleError(error);
    }
}
