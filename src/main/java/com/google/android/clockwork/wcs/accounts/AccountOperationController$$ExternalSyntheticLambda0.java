/*
 * Listens for account-list changes and finishes the controller's UI with success on a later
 * update. When dismissOnlyAfterNewAccount is set, that update must hold more accounts than the
 * stored baseline.
 */
package com.google.android.clockwork.wcs.accounts;

import android.accounts.Account;
import android.accounts.OnAccountsUpdateListener;

public final class AccountOperationController$$ExternalSyntheticLambda0 implements OnAccountsUpdateListener {
  public final AccountOperationController controller;

  public AccountOperationController$$ExternalSyntheticLambda0(AccountOperationController controller) {
    this.controller = controller;
  }

  @Override
  public final void onAccountsUpdated(Account[] updatedAccounts) {
    Account[] knownAccounts = controller.accounts;
    // The first update only records the accounts; a later one finishes the operation.
    if (knownAccounts != null && (!controller.dismissOnlyAfterNewAccount || knownAccounts.length < updatedAccounts.length)) {
      controller.ui.finishWithSuccess();
    } else {
      // Otherwise the update becomes the new baseline: with a baseline of 2 and new accounts
      // required, an update of 2 is stored and a later update of 3 finishes.
      controller.accounts = updatedAccounts;
    }
  }
}
