/*
 * Reports whether the AccountManager holds any account of the listed Exchange account types,
 * checking each type in order and stopping at the first one with at least one account.
 */
package com.google.android.clockwork.common.accounts;

import android.accounts.AccountManager;

import com.google.common.base.Preconditions;

public final class DefaultExchangeAccountDetector implements ExchangeAccountDetector {
    public static final String[] EXCHANGE_ACCOUNT_TYPES = {"com.google.android.exchange", "com.google.exchange", "com.google.android.gm.exchange"};
    public final AccountManager mAccountManager;

    public DefaultExchangeAccountDetector(AccountManager accountManager) {
        this.mAccountManager = (AccountManager) Preconditions.checkNotNull(accountManager);
    }

    @Override
    public final boolean isAnyExchangeAccountPresent() {
        // Stays false, and is returned as such, when no listed type has any account.
        boolean z = false;
        int i = 0;
        while (true) {
            if (i >= EXCHANGE_ACCOUNT_TYPES.length) {
                break;
            }
            if (this.mAccountManager.getAccountsByType(EXCHANGE_ACCOUNT_TYPES[i]).length > 0) {
                z = true;
                break;
            }
            i++;
        }
        return z;
    }
}
