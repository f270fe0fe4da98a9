/*
 * Reports whether the device holds at least one account of type com.google, asking the
 * AccountManager afresh on each call instead of caching the answer.
 */
package com.google.android.clockwork.home.contacts;

import android.accounts.AccountManager;

import com.google.common.base.Preconditions;

final class DefaultGoogleAccountDetector {

    public final AccountManager mAccountManager;

    public DefaultGoogleAccountDetector(AccountManager accountManager) {
        mAccountManager = Preconditions.checkNotNull(accountManager);
    }

    public final boolean hasGoogleAccount() {
        return mAccountManager.getAccountsByType("com.google").length > 0;
    }
}
