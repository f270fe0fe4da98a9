package com.google.android.clockwork.wcs.accounts;

import android.accounts.OnAccountsUpdateListener;

public interface AccountOperationController$AccountManager {
  void addListener$ar$ds$449d592d_0(OnAccountsUpdateListener onAccountsUpdateListener);
  void removeListener(OnAccountsUpdateListener onAccountsUpdateListener);
}
