/*
 * Lets the controller add and remove account-change listeners through an interface rather than the
 * platform class.
 */
package com.google.android.clockwork.wcs.accounts;

import android.accounts.OnAccountsUpdateListener;

public interface AccountOperationController$AccountManager {
  void addListener(OnAccountsUpdateListener onAccountsUpdateListener);
  void removeListener(OnAccountsUpdateListener onAccountsUpdateListener);
}
