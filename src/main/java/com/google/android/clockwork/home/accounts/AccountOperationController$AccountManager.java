package com.google.android.clockwork.home.accounts;

import android.accounts.OnAccountsUpdateListener;

/** The AccountManager operations that {@link AccountOperationController} needs. */
interface AccountOperationController$AccountManager {
    public void addListener(OnAccountsUpdateListener listener);

    /**
     * Pass the same instance that start() stored in the controller's listener field.
     */
    public void removeListener(OnAccountsUpdateListener listener);
}
