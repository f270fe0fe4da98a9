/*
 * Account-change listener that ends the add-account flow with success once more accounts exist
 * than in the last recorded snapshot.
 */
package com.google.android.clockwork.home.accounts;

import android.accounts.Account;
import android.accounts.OnAccountsUpdateListener;

final class AddAccountController$1 implements OnAccountsUpdateListener {
    /** We finish with success when the number of accounts increases. */
    @Override
    public void onAccountsUpdated(Account[] accounts) {
        // The first callback only records a baseline, because mAccounts starts null. Example:
        // baseline 2, update with 3 gives success; update with 1 lowers the baseline, so a later
        // update with 2 succeeds.
        if (mController.mAccounts != null && mController.mAccounts.length < accounts.length) {
            mController.mUi.finishWithSuccess();
        } else {
            mController.mAccounts = accounts;
        }
    }

    AddAccountController$1(AddAccountController controller) {
        this.mController = controller;
    }

    public final AddAccountController mController;
}
