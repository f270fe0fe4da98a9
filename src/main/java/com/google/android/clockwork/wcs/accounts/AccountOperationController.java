/*
 * Drives an account operation screen. start shows the icon of the app whose package is given, then
 * subscribes to account-list changes through the injected account manager. The first change only
 * records the account array in accounts. AccountOperationController$$ExternalSyntheticLambda0 then
 * calls ui.finishWithSuccess on a later change, or only once the count grows when
 * dismissOnlyAfterNewAccount is set. That listener reads and writes these public fields directly.
 */
package com.google.android.clockwork.wcs.accounts;

import android.accounts.Account;
import android.accounts.OnAccountsUpdateListener;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.google.android.clockwork.common.accountsync.AccountSyncPhoneActivityStarter;

public final class AccountOperationController {
  public OnAccountsUpdateListener listener;
  /**
   * Null until the first account update; after that, the baseline the listener compares new
   * updates against.
   */
  public Account[] accounts;
  /** The activity whose package manager looks up the icon of the account's app. */
  private final Context packageIconFetcher;
  public final AccountSyncPhoneActivityStarter accountSyncPhoneActivityStarter;
  public final AccountOperationController$AccountManager accountManager;
  public final AccountOperationController$$ExternalSyntheticLambda1 openOnPhoneCallback;
  /**
   * Starts false, so any second update finishes; when true, the account count must exceed the
   * baseline first.
   */
  public boolean dismissOnlyAfterNewAccount;
  public final AccountOperationController$Ui ui;

    public final void start(String s) {
        Drawable applicationIcon;
        // A null package string or a null context leaves the icon untouched; the subscription
        // below still happens.
        if (s != null) {
            Context packageIconFetcher = this.packageIconFetcher;
            if (packageIconFetcher != null) {
                try {
                    applicationIcon = packageIconFetcher.getPackageManager().getApplicationIcon(s);
                } catch (PackageManager.NameNotFoundException ex) {
                    // An unknown package is handled like a missing icon, so the icon is hidden.
                    applicationIcon = null;
                }
                if (applicationIcon != null) {
                    this.ui.setIcon(applicationIcon);
                } else {
                    this.ui.hideIcon();
                }
            }
        }
        // Each call creates a new listener instance and keeps it in listener.
        this.listener = new AccountOperationController$$ExternalSyntheticLambda0(this);
        this.accountManager.addListener(this.listener);
    }

    public AccountOperationController(AccountOperationController$Ui ui, AccountOperationController$AccountManager accountManager, AccountSyncPhoneActivityStarter accountSyncPhoneActivityStarter, Context packageIconFetcher) {
        this.dismissOnlyAfterNewAccount = false;
        this.ui = ui;
        this.accountManager = accountManager;
        this.accountSyncPhoneActivityStarter = accountSyncPhoneActivityStarter;
        this.packageIconFetcher = packageIconFetcher;
        this.openOnPhoneCallback = new AccountOperationController$$ExternalSyntheticLambda1(this);
    }
}
