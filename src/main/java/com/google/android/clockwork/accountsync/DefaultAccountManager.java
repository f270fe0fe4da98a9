/*
 * Adapts the platform account manager. Removal looks up an account by exact name within one type,
 * and listing converts every account on the device, of any type, into RemoteAccount values.
 */
package com.google.android.clockwork.accountsync;

import android.accounts.Account;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import com.google.android.clockwork.common.accountsync.RemoteAccount;

public final class DefaultAccountManager implements AccountManager {
  public final android.accounts.AccountManager mAccountManager;

  public DefaultAccountManager(android.accounts.AccountManager accountManager) {
    mAccountManager = accountManager;
  }

  @Override
  public void removeAccount(String name, String type) {
    // Only supported from API level 23 onwards.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return;
    }
    if (TextUtils.isEmpty(name)) {
      Log.w("AccountUtils", "Remove failed, need username.");
      return;
    }

    Account found = null;
    // Takes the first account of the given type whose name equals the argument exactly;
    // String.equals is case sensitive, so "Ann" does not match "ann".
    for (Account account : mAccountManager.getAccountsByType(type)) {
      if (name.equals(account.name)) {
        found = account;
        break;
      }
    }

    if (found == null) {
      Log.d("AccountUtils", "Account not found.");
      return;
    }
    Log.d("AccountUtils", "Removing account: " + found.name);
    // The null arguments pass no activity, callback or handler, so the outcome of the removal is
    // not reported back here.
    mAccountManager.removeAccount(found, null, null, null);
  }

  @Override
  public List getAccounts() {
    Account[] systemAccounts = mAccountManager.getAccounts();

    List<RemoteAccount> accounts = new ArrayList<>();
    for (Account account : systemAccounts) {
      accounts.add(RemoteAccount.from(account));
    }
    return accounts;
  }
}
