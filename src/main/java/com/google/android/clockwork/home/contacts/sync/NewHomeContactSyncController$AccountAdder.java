/*
 * Carries the AccountManager that the controller passes, with a newly built Account, to the
 * account-creation call it makes when inserting a contact under an account name it has not seen
 * yet.
 */
package com.google.android.clockwork.home.contacts.sync;

import android.accounts.AccountManager;

final class NewHomeContactSyncController$AccountAdder {
    NewHomeContactSyncController$AccountAdder(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    public final AccountManager accountManager;
}
