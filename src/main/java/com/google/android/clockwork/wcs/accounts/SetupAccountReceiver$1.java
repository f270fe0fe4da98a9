/*
 * Background body of SetupAccountReceiver.onReceive, chosen by intent action. It adds a com.google
 * account from username and password extras, removes an account by username and optional type, or
 * logs all accounts. Add and remove run asynchronously through AccountManager, with an
 * AuthCallback that logs the outcome. Each path finishes the broadcast's PendingResult once, so
 * the broadcast ends when this method returns, not when the account operation completes.
 */
package com.google.android.clockwork.wcs.accounts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.logging.LogUtil;

final class SetupAccountReceiver$1 extends AbstractCwRunnable {
  final SetupAccountReceiver receiver;
  final Intent intent;
  final BroadcastReceiver.PendingResult goAsync;

  public SetupAccountReceiver$1(
      SetupAccountReceiver receiver, Intent intent, BroadcastReceiver.PendingResult goAsync) {
    super("SetupAccountReceiver#onReceive");
    this.receiver = receiver;
    this.intent = intent;
    this.goAsync = goAsync;
  }

  @Override
  public final void run() {
    if ("com.google.android.clockwork.home.accounts.ADD_ACCOUNT"
        .equals(intent.getAction())) {
      String account = intent.getStringExtra("username");
      String password = intent.getStringExtra("password");
      // An account already present under this name is not added again. A null username matches
      // nothing and falls through to the credential check.
      if (SetupAccountReceiver.checkAccountAdded(
          receiver.accountManager, "com.google", account)) {
        LogUtil.logV(
            "SetupAccountReceiver",
            "Account is already added, so skipping account add. Account: %s",
            account);
        goAsync.finish();
        return;
      }
      AccountManager accountManager = receiver.accountManager;
      Bundle bundle = new Bundle();
      // Both extras must be non-empty; otherwise only a warning is logged and the broadcast is
      // finished below.
      if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
        bundle.putString("username", account);
        bundle.putString("password", password);
        // Only the account type and options are passed. With a callback given, addAccount returns
        // at once and the callback reports the result later.
        accountManager.addAccount(
            "com.google",
            null,
            null,
            bundle,
            null,
            new SetupAccountReceiver$AuthCallback(
                account, accountManager),
            null);
      } else {
        LogUtil.logW("SetupAccountReceiver", "Login failed, need username and password.");
      }
    } else if ("com.google.android.clockwork.home.accounts.REMOVE_ACCOUNT"
        .equals(intent.getAction())) {
      String username = intent.getStringExtra("username");
      String accountType = intent.getStringExtra("account_type");
      // A missing account_type extra defaults to com.google.
      if (accountType == null) {
        accountType = "com.google";
      }
      // A null username, or one not present under that type, ends here without removal.
      if (!SetupAccountReceiver.checkAccountAdded(
          receiver.accountManager, accountType, username)) {
        LogUtil.logV(
            "SetupAccountReceiver",
            "Account not found, skipping account removal. Account: %s",
            username);
        goAsync.finish();
        return;
      }
      AccountManager accountManager2 = receiver.accountManager;
      if (TextUtils.isEmpty(username)) {
        LogUtil.logW("SetupAccountReceiver", "Remove failed, need username.");
      } else {
        // Looks the account up again to get the Account object that removeAccount needs.
        Account accountForName =
            SetupAccountReceiver.getAccountForName(
                accountManager2, accountType, username);
        if (accountForName != null) {
          LogUtil.logV("SetupAccountReceiver", "Removing account: %s", accountForName.name);
          accountManager2.removeAccount(
              accountForName,
              null,
              new SetupAccountReceiver$AuthCallback(
                  username, accountManager2),
              null);
        } else {
          LogUtil.logD("SetupAccountReceiver", "Account not found.");
        }
      }
    } else if ("com.google.android.clockwork.home.accounts.PRINT_ACCOUNTS"
        .equals(intent.getAction())) {
      // Logs the count at debug level and each account at verbose level.
      Account[] accounts = receiver.accountManager.getAccounts();
      Object[] objArr = new Object[1];
      int length = accounts.length;
      objArr[0] = Integer.valueOf(length);
      LogUtil.logD("SetupAccountReceiver", "Found %d accounts", objArr);
      for (int i = 0; i < length; i++) {
        LogUtil.logV(
            "SetupAccountReceiver", "Account: %s", accounts[i]);
      }
    }
    // The single finish for every path that did not return early, unknown actions included.
    goAsync.finish();
  }
}
