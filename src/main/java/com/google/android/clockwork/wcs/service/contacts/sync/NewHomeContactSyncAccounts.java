package com.google.android.clockwork.wcs.service.contacts.sync;

import android.accounts.AccountManager;

/** Holds references to AccountManager. */
public final class NewHomeContactSyncAccounts {
    final AccountManager accountManager;

    /**
     * Constructs a new NewHomeContactSyncAccounts.
     */
    public NewHomeContactSyncAccounts(AccountManager accountManager) {
        // The AccountManager is stored as given; it is not checked for null here.
        this.accountManager = accountManager;
    }
}
