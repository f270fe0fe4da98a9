package com.google.android.clockwork.home.contacts;

import android.accounts.AccountManager;

import com.google.android.wearable.libraries.solarevents.SolarEvents;

public final class GoogleAccountDetector {
    public final AccountManager accountManager;

    /**
     * The account manager is checked for null once, at construction.
     */
    public GoogleAccountDetector(AccountManager accountManager) {
        this.accountManager = (AccountManager) SolarEvents.checkNotNull(accountManager);
    }
}
