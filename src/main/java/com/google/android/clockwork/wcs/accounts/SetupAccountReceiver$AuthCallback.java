/*
 * Callback for the account add and remove requests made by SetupAccountReceiver. It waits for the
 * result Bundle and checks that the returned account name matches the requested username. It then
 * logs whether the account now exists. Failures are only logged; nothing is retried or rethrown.
 */
package com.google.android.clockwork.wcs.accounts;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.os.Bundle;

import com.google.android.clockwork.common.logging.LogUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

final class SetupAccountReceiver$AuthCallback implements AccountManagerCallback {
  private final String username;
  private final AccountManager accountManager;

  public SetupAccountReceiver$AuthCallback(String str, AccountManager accountManager) {
    this.username = str;
    this.accountManager = accountManager;
  }

  @Override
  public final void run(AccountManagerFuture accountManagerFuture) {
    try {
      Bundle result =
          (Bundle) accountManagerFuture.getResult(120000L, TimeUnit.MILLISECONDS);
      String string = result.getString("authAccount");
      // A missing authAccount gives null, which never equals the username, so the callback ends
      // here.
      if (!this.username.equals(string)) {
        LogUtil.logW("SetupAccountReceiver", "Failure: account we are logging in with does not match account from GLS result");
        LogUtil.logV("SetupAccountReceiver", "logging with %s, GLS result is %s", this.username, string);
        return;
      }
      // Checks presence under the account type named in the result, not a fixed type.
      if (SetupAccountReceiver.checkAccountAdded(
          this.accountManager, result.getString("accountType"), string)) {
        LogUtil.logV("SetupAccountReceiver", "Update complete, account present: %s", this.username);
      } else {
        LogUtil.logW("SetupAccountReceiver", "Update complete, account not present");
        LogUtil.logV("SetupAccountReceiver", "Account not present: %s", this.username);
      }
    } catch (OperationCanceledException e) {
      LogUtil.logE("SetupAccountReceiver", e, "Login failed because operation canceled.");
    } catch (AuthenticatorException e) {
      // An AuthenticatorException still counts as success when the account exists under
      // com.google. Only otherwise is it logged as a failure.
      LogUtil.logD("SetupAccountReceiver", "An AuthenticatorException was thrown, validating it...");
      if (SetupAccountReceiver.checkAccountAdded(this.accountManager, "com.google", this.username)) {
        LogUtil.logD("SetupAccountReceiver", "AuthenticatorException was invalid, account was added successfully, moving on.");
      } else {
        LogUtil.logW("SetupAccountReceiver", "Login failed because we could not find the added account.");
        // String.valueOf turns a null message into the text null, so the non-empty branch is taken
        // in that case too.
        String message = String.valueOf(e.getMessage());
        LogUtil.logE(
            "SetupAccountReceiver",
            e,
            message.length() != 0
                ? "Login failed because authenticator failed: ".concat(message)
                : new String("Login failed because authenticator failed: "));
      }
    } catch (IOException e) {
      // Connection failures get the same message handling.
      String message = String.valueOf(e.getMessage());
      LogUtil.logE(
          "SetupAccountReceiver",
          e,
          message.length() != 0
              ? "Login failed because connection failed: ".concat(message)
              : new String("Login failed because connection failed: "));
    }
  }
}
