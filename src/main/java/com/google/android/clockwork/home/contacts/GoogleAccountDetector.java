/*
 * Wraps one AccountManager in a public final field, and the constructor throws a
 * NullPointerException when given null.
 */
package com.google.android.clockwork.home.contacts;

import com.google.common.base.Preconditions;
import android.accounts.AccountManager;


public final class GoogleAccountDetector {
    public final AccountManager accountManager;

    public GoogleAccountDetector(AccountManager accountManager) {
        this.accountManager = (AccountManager) Preconditions.checkNotNull(accountManager);
    }
}
