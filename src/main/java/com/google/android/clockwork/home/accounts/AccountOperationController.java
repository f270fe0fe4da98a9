/*
 * Drives an account-operation screen. start shows or hides the requesting app's icon and registers
 * an accounts listener, and the constructor builds the callback that reacts to the phone activity
 * launch. The listener's first update only records the account list. A later update finishes with
 * success, unless dismissOnlyAfterNewAccount is set and the account count has not grown. The ui,
 * accountManager and accounts fields are shared with both anonymous callbacks.
 */
package com.google.android.clockwork.home.accounts;

import android.accounts.Account;
import android.accounts.OnAccountsUpdateListener;
import android.graphics.drawable.Drawable;

import com.google.android.clockwork.accountsync.AccountSyncPhoneActivityStarter;
import com.google.android.clockwork.accountsync.AccountSyncPhoneActivityStarter$Callback;

/**
 * Controller which shows the requesting app's icon and the open-on-phone state, and listens for
 * account changes.
 */
final class AccountOperationController {
    private final AccountOperationController$PackageIconFetcher packageIconFetcher;
    public final AccountOperationController$Ui ui;
    public final AccountOperationController$AccountManager accountManager;
    public final AccountSyncPhoneActivityStarter accountSyncPhoneActivityStarter;
    public final AccountSyncPhoneActivityStarter$Callback openOnPhoneCallback;

    public OnAccountsUpdateListener listener;
    public Account[] accounts;
    public boolean dismissOnlyAfterNewAccount = false;

    public final void start(String packageName) {
        // With no package name or no fetcher, the icon is left as it is.
        if (packageName != null && packageIconFetcher != null) {
            Drawable icon = packageIconFetcher.getIconForApp(packageName);
            if (icon != null) {
                this.ui.setIcon(icon);
            } else {
                this.ui.hideIcon();
            }
        }
        this.listener = new OnAccountsUpdateListener() {
            @Override
            public final void onAccountsUpdated(Account[] updatedAccounts) {
                // Example: with dismissOnlyAfterNewAccount set and 2 stored accounts, an update
                // with 2 accounts is stored and nothing else happens, while an update with 3
                // finishes the screen. Without the flag, any update after the first finishes it.
                if (AccountOperationController.this.accounts == null || (dismissOnlyAfterNewAccount && AccountOperationController.this.accounts.length >= updatedAccounts.length)) {
                    AccountOperationController.this.accounts = updatedAccounts;
                } else {
                    AccountOperationController.this.ui.finishWithSuccess();
                }
            }
        };
        // The listener is kept in a field, so the same instance is available for removeListener.
        accountManager.addListener(this.listener);
    }

    public AccountOperationController(AccountOperationController$Ui ui, AccountOperationController$AccountManager accountManager, AccountSyncPhoneActivityStarter accountSyncPhoneActivityStarter, AccountOperationController$PackageIconFetcher packageIconFetcher) {
        this.ui = ui;
        this.accountManager = accountManager;
        this.accountSyncPhoneActivityStarter = accountSyncPhoneActivityStarter;
        this.packageIconFetcher = packageIconFetcher;
        this.openOnPhoneCallback = new AccountSyncPhoneActivityStarter$Callback() {
            @Override
            public final void onStarted(boolean started) {
                // A successful launch shows the animation and then the spinner; a failed launch
                // shows only the error.
                if (started) {
                    AccountOperationController.this.ui.showOpenOnPhoneAnimation();
                    AccountOperationController.this.ui.showSpinner();
                    return;
                }
                AccountOperationController.this.ui.showError();
            }
        };
    }
}
