/*
 * Holds the collaborators and mutable state for the add-account flow. The account listener in
 * AddAccountController$1 reads and replaces mAccounts and reports success through mUi. The
 * phone-start callback in AddAccountController$2 also drives mUi.
 */
package com.google.android.clockwork.home.accounts;

import android.accounts.Account;
import android.accounts.OnAccountsUpdateListener;

import com.google.android.clockwork.accountsync.AccountSyncPhoneActivityStarter;

final class AddAccountController {
    public final AddAccountController$AccountManager mAccountManager;
    public final AccountSyncPhoneActivityStarter mAccountSyncPhoneActivityStarter;
    public final AddAccountController$PackageIconFetcher mPackageIconFetcher;
    public final AddAccountController$Ui mUi;

    /**
     * Snapshot used as the comparison baseline; null until the first account update, which only
     * stores its list.
     */
    public Account[] mAccounts;
    public OnAccountsUpdateListener mListener;

    public AddAccountController(AddAccountController$Ui ui,
            AddAccountController$AccountManager accountManager,
            AccountSyncPhoneActivityStarter accountSyncPhoneActivityStarter,
            AddAccountController$PackageIconFetcher packageIconFetcher) {
        mUi = ui;
        mAccountManager = accountManager;
        mAccountSyncPhoneActivityStarter = accountSyncPhoneActivityStarter;
        mPackageIconFetcher = packageIconFetcher;
    }
}
