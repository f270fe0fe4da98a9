/*
 * Broadcast receiver for account setup actions. It declares an intent filter for add, remove and
 * print actions and moves each received broadcast to a background executor through goAsync. Its
 * static helpers find an account by exact name within a type; the runnable and the auth callback
 * both use them.
 */
package com.google.android.clockwork.wcs.accounts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;
import com.google.common.base.Preconditions;

import java.util.concurrent.Executor;

public final class SetupAccountReceiver extends BroadcastReceiver implements
    LongLivedBroadcastReceiver {
  private final Executor bgExecutor;
  public final AccountManager accountManager;

  public SetupAccountReceiver(AccountManager accountManager, Executor executor) {
    Preconditions.checkNotNull(accountManager);
    this.accountManager = accountManager;
    this.bgExecutor = executor;
  }

  @Override
  public final String getPermission() {
    return null;
  }

  @Override
  public final IntentFilter getIntentFilter() {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("com.google.android.clockwork.home.accounts.ADD_ACCOUNT");
    intentFilter.addAction("com.google.android.clockwork.home.accounts.REMOVE_ACCOUNT");
    intentFilter.addAction("com.google.android.clockwork.home.accounts.PRINT_ACCOUNTS");
    return intentFilter;
  }

  @Override
  public final BroadcastReceiver getBroadcastReceiver() {
    return this;
  }

  @Override
  public final boolean requireMainThread() {
    return false;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // goAsync keeps the broadcast pending after onReceive returns, and the background runnable
    // must call finish on it.
    BroadcastReceiver.PendingResult goAsync = goAsync();
    this.bgExecutor.execute(new SetupAccountReceiver$1(this, intent, goAsync));
  }

  /**
   * True exactly when getAccountForName finds a match.
   */
  public static boolean checkAccountAdded(AccountManager accountManager, String accountType, String name) {
    return getAccountForName(accountManager, accountType, name) != null;
  }

  /**
   * Returns the first account of the type whose name equals name exactly, case-sensitive, or null.
   * A null name never matches, since equals(null) is false.
   */
  public static Account getAccountForName(AccountManager accountManager, String accountType, String name) {
    for (Account account : accountManager.getAccountsByType(accountType)) {
      if (account.name.equals(name)) {
        return account;
      }
    }
    return null;
  }
}
