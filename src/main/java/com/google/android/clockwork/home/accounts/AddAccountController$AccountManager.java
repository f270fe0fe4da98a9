package com.google.android.clockwork.home.accounts;

import android.accounts.OnAccountsUpdateListener;

/** A container for {@link android.accounts.AccountManager} methods. */
interface AddAccountController$AccountManager {

    /**
     * Add a listener to get notified when the list of accounts on the device changes.
     */
    void addListener(OnAccountsUpdateListener listener);

    /**
     * Remove a listener that previously registered to receive account changes.
     */
    void removeListener(OnAccountsUpdateListener listener);
}
