/*
 * Holds an Android AccountManager instance for the account sync code.
 */
package com.google.android.clockwork.common.accountsync;

import android.accounts.AccountManager;

/**
 * Wraps a regular account manager.
 */
public final class DefaultAccountManager {

  final AccountManager accountManager;

  public DefaultAccountManager(AccountManager accountManager) {
    this.accountManager = accountManager;
  }

}
