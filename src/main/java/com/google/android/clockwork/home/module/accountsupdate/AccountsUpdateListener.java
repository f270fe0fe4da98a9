package com.google.android.clockwork.home.module.accountsupdate;

import android.accounts.Account;
import android.accounts.OnAccountsUpdateListener;

import com.google.common.collect.ImmutableList;

/**
 * Filters the system callback for changes in accounts registered on the watch.
 *
 */
final class AccountsUpdateListener implements OnAccountsUpdateListener {

  private final AccountsUpdateModule module;

  AccountsUpdateListener(AccountsUpdateModule module) {
    this.module = module;
  }

  @Override
  public final void onAccountsUpdated(Account[] accountsArray) {
    // Nothing to emit to without a bus.
    if (module.moduleBus == null) {
      return;
    }

    // Copying into an ImmutableList lets equals() compare element by element, in order, so a
    // callback with the same accounts emits nothing.
    ImmutableList<Account> newAccounts = ImmutableList.copyOf(accountsArray);
    if (!module.accounts.equals(newAccounts)) {
      module.accounts = newAccounts;
      module.moduleBus.emit(module.produceAccounts());
    }
  }
}
